/*
 * Holds the display data for one house: identifiers and names copied from the domain object, the
 * raw status, and two texts the mapper derives, the localized status and the member count. It is a
 * plain mutable holder. buildingName, communityId, createTime and houseId can be set but not read
 * through this class.
 */
package unnamed;

public class HouseViewModel {
    private String buildingName;
    private String communityName;
    private String communityId;
    private String houseName;
    private long createTime;
    private String houseId;
    private HouseStatus houseStatus;
    private String address;
    /**
     * Null when the house has no status or one outside the four mapped cases.
     */
    private String statusText;
    /**
     * Stays null unless the house is moved in and has at least one member.
     */
    private String memberCountText;
    private boolean owned;
    private String unitInfo;

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public HouseStatus getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(HouseStatus houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemberCountText() {
        return memberCountText;
    }

    public void setMemberCountText(String memberCountText) {
        this.memberCountText = memberCountText;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public boolean isOwned() {
        return owned;
    }

    public String getUnitInfo() {
        return unitInfo;
    }

    public void setUnitInfo(String unitInfo) {
        this.unitInfo = unitInfo;
    }
}
