// Stand-in for the maker's push center: how a message type is shown.
package com.tuya.smart.pushcenter.spec;

public interface IPushSpec {
}
