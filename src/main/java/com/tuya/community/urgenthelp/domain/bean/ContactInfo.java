/*
 * Holds one help contact as a plain mutable bean; the settings view model builds it from a chosen
 * member and sends only its id when saving.
 */
package com.tuya.community.urgenthelp.domain.bean;

public class ContactInfo {
    private String id;
    private String name;
    /**
     * Filled from the member's account, not from a separate phone field.
     */
    private String phone;
    private String roleName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
