/*
 * Data holder for one house, carried between screens as the "param_house" extra. It implements
 * Parcelable by serializing itself: writeToParcel writes the whole object with writeSerializable,
 * and CREATOR reads it back and casts it.
 */
package com.tuya.community.management.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.HouseStatus;
import unnamed.MemberRole;

/**
 * One of the user's houses as the cloud lists it, with the user's status and role in it.
 */
public class House implements Parcelable, Serializable {
    public String originId;
    public String communityName;
    public String communityId;
    public String houseName;
    public long homeId;
    public String houseId;
    public HouseStatus status;
    public String address;
    public int memberCount;
    public boolean guestHouse;
    public String unitInfo;
    /**
     * The current user's role in this house; screens use it to allow adding members and to choose
     * which roles are offered.
     */
    public MemberRole role;

    public String getOriginId() { return originId; }
    public String getCommunityName() { return communityName; }
    public String getCommunityId() { return communityId; }
    public String getHouseName() { return houseName; }
    public long getHomeId() { return homeId; }
    public String getHouseId() { return houseId; }
    public HouseStatus getStatus() { return status; }
    public String getAddress() { return address; }
    public int getMemberCount() { return memberCount; }
    public boolean isGuestHouse() { return guestHouse; }
    public String getUnitInfo() { return unitInfo; }
    public MemberRole getRole() { return role; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeSerializable(this); }
    public static final Creator<House> CREATOR = new Creator<House>() {
        @Override
        public House createFromParcel(Parcel source) {
            return (House) source.readSerializable();
        }

        @Override
        public House[] newArray(int size) {
            return new House[size];
        }
    };
}
