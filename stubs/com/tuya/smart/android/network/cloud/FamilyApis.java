// Stand-in for the maker's cloud: houses and household members ("family.*"): the user's houses,
// each house's members and applications, what the user's role there allows, house certification and
// the property's phone. Homes added, removed or changed are reported to the home SDK stand-in.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

final class FamilyApis implements Cloud.Api {
    private static final List<String> ROLES = Arrays.asList("Custom", "Member", "Admin", "Owner");
    private final Cloud cloud;
    private final String name;

    private FamilyApis(Cloud cloud, String name) {
        this.cloud = cloud;
        this.name = name;
    }

    static void register(Cloud cloud) {
        for (String name : ("house.list house.rooms house.certify house.delete house.moveout house.audit property.phone member.list "
                + "member.detail member.types member.add member.pass member.reject member.remove member.role member.transfer member.invite").split(" ")) {
            cloud.register("tuya.industry.estate.app.family." + name, new FamilyApis(cloud, name));
        }
    }

    @Override
    public Object answer(JSONObject post) throws Cloud.CloudException {
        String uid = cloud.user().getString("uid");
        JSONArray answer = new JSONArray();
        if (name.startsWith("house.l") || name.startsWith("house.r")) {
            for (Object item : cloud.data().getJSONArray("houses")) {
                JSONObject mine = find((JSONObject) item, "uid", uid);
                if (name.equals("house.list") ? mine != null : !active(mine)) {
                    JSONObject house = new JSONObject(new HashMap<>((JSONObject) item));
                    house.remove("members");
                    house.put("originId", house.get("projectId"));
                    house.put("communityName", cloud.find("projects", "projectId", house.get("projectId")).get("communityName"));
                    house.put("memberCount", count((JSONObject) item));
                    if (name.equals("house.list")) {
                        house.put("status", mine.getBooleanValue("movedOut") ? "MOVE_OUT" : state(mine, "MOVE_IN", "PENDING", "FAILED"));
                        house.put("role", mine.getString("role").toUpperCase());
                    }
                    answer.add(house);
                }
            }
            return answer;
        }
        if (name.equals("property.phone")) {
            return new JSONObject().fluentPut("phone", cloud.find("projects", "projectId", post.get("originId")).get("propertyPhone"));
        }
        JSONObject house = name.equals("member.types") || name.equals("member.add")
                ? cloud.find("houses", "communityId", post.get("communityId")) : cloud.find("houses", "houseId", post.get("houseId"));
        JSONArray members = house.getJSONArray("members");
        JSONObject mine = find(house, "uid", uid);
        switch (name) {
            case "house.certify":
                if (active(mine)) {
                    throw new Cloud.CloudException("ALREADY_APPLIED", "You have applied for this house");
                }
                members.remove(mine);
                members.add(member(post, "Pending").fluentPut("uid", uid).fluentPut("account", cloud.user().get("mobile")));
                return changed(1, house);
            case "house.audit":
                return new JSONObject().fluentPut("status", state(mine(mine), "PASSED", "PENDING", "REJECTED"))
                        .fluentPut("rejectReason", mine.get("rejectReason"));
            case "house.delete":
                if (moved(mine(mine))) {
                    throw new Cloud.CloudException("MOVED_IN", "Move out of the house first");
                }
                members.remove(mine);
                return changed(-1, house);
            case "house.moveout":
                if (!moved(mine(mine)) || rank(mine) == 2 && count(house) > 1) {
                    throw new Cloud.CloudException("CANNOT_MOVE_OUT", "Transfer the owner role before moving out");
                }
                mine.put("movedOut", true);
                return changed(-1, house);
            case "member.list":
                for (Object item : moved(mine) ? members : answer) {
                    if (post.getIntValue("status") == 0 ? moved((JSONObject) item) : "Pending".equals(((JSONObject) item).get("audit"))) {
                        answer.add(item);
                    }
                }
                return answer;
            case "member.detail":
                JSONObject shown = post.get("roomUserId") == null ? mine(mine) : record(house, post.get("roomUserId"));
                return new JSONObject(new HashMap<>(shown)).fluentPut("faceOpened", cloud.data().getJSONObject("memberFaces").containsKey(shown.get("roomUserId")));
            case "member.types":
                for (Object item : cloud.data().getJSONArray("memberTypes")) {
                    if (house.get("projectId").equals(((JSONObject) item).get("projectId"))) {
                        answer.add(item);
                    }
                }
                return answer;
            default:
                int rank = rank(mine(mine));
                if (!moved(mine) || rank < 1 || post.getIntValue("role") >= rank) {
                    throw denied();
                }
                if (name.equals("member.add")) {
                    String sex = post.getString("gender");
                    JSONObject member = member(post, "Pass").fluentPut("account", post.get("mobile"))
                            .fluentPut("userTypeName", post.get("remark")).fluentPut("sex", sex.charAt(0) + sex.substring(1).toLowerCase());
                    members.add(member);
                    changed(0, house);
                    return member.get("roomUserId");
                }
                JSONObject member = record(house, post.get("roomUserId"));
                boolean pending = "Pending".equals(member.get("audit"));
                if (name.equals("member.pass") || name.equals("member.reject")) {
                    if (!pending) {
                        throw new Cloud.CloudException("NOT_PENDING", "This application has been handled");
                    }
                    member.put("audit", name.equals("member.pass") ? "Pass" : "Failure");
                    member.put("rejectReason", name.equals("member.pass") ? null : "Not approved by " + mine.get("nickName"));
                } else if (name.equals("member.transfer")) {
                    if (rank < 2 || !moved(member) || member.get("account") == null || member == mine) {
                        throw denied();
                    }
                    member.put("role", "Owner");
                    mine.put("role", "Admin");
                } else if (!pending && rank(member) >= rank) {
                    throw denied();
                } else if (name.equals("member.remove")) {
                    members.remove(member);
                } else if (name.equals("member.role")) {
                    member.put("role", ROLES.get(post.getIntValue("role") + 1));
                } else {
                    member.put("expired", false);
                }
                return changed(0, house);
        }
    }

    private JSONObject member(JSONObject post, String audit) throws Cloud.CloudException {
        String name = post.getString("name");
        if (name == null || name.trim().isEmpty()) {
            throw new Cloud.CloudException("NAME_REQUIRED", "Enter the name");
        }
        return new JSONObject().fluentPut("roomUserId", "ru-" + cloud.newId()).fluentPut("nickName", name.trim())
                .fluentPut("mobile", post.get("mobile")).fluentPut("role", ROLES.get(post.getIntValue("role") + 1))
                .fluentPut("audit", audit).fluentPut("applySource", "SelfApply");
    }

    private static Boolean changed(int change, JSONObject house) {
        TuyaHomeSdk.getHomeManagerInstance().homeChanged(change, house.getLongValue("homeId"));
        return true;
    }

    private static JSONObject find(JSONObject house, String key, Object value) {
        for (Object item : house.getJSONArray("members")) {
            if (value.equals(((JSONObject) item).get(key))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static JSONObject record(JSONObject house, Object roomUserId) throws Cloud.CloudException {
        return mine(find(house, "roomUserId", roomUserId));
    }

    private static JSONObject mine(JSONObject member) throws Cloud.CloudException {
        if (member == null) {
            throw new Cloud.CloudException("NOT_FOUND", "No such member of this house");
        }
        return member;
    }

    private static String state(JSONObject member, String pass, String pending, String failure) {
        Object audit = member.get("audit");
        return "Pass".equals(audit) ? pass : "Pending".equals(audit) ? pending : failure;
    }

    /** An application waiting or a member moved in. */
    private static boolean active(JSONObject member) {
        return member != null && !"Failure".equals(member.get("audit")) && !member.getBooleanValue("movedOut");
    }

    private static boolean moved(JSONObject member) {
        return active(member) && "Pass".equals(member.get("audit"));
    }

    private static int count(JSONObject house) {
        int count = 0;
        for (Object item : house.getJSONArray("members")) {
            count += moved((JSONObject) item) ? 1 : 0;
        }
        return count;
    }

    private static int rank(JSONObject member) {
        return ROLES.indexOf(member.getString("role")) - 1;
    }

    private static Cloud.CloudException denied() {
        return new Cloud.CloudException("NO_PERMISSION", "Your role in this house may not do this");
    }
}
