/*
 * Display model for one help record: it holds fields copied from a domain record and turns them
 * into localized, styled text for a list row. buildDescription picks one of three sentence forms,
 * chosen by askType and by whether the record's user is the logged-in user. The time helpers split
 * the timestamp into day and time, year, and month labels through TimeUtils. Every text helper
 * reads string and color resources through AppContext.getContext(), so that context must be
 * available before they run.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.sdk.android.TuyaCommunitySDK;

public class UrgentHelpRecordItem {

    private String recordId;
    private String latitude;
    private String longitude;
    private String phone;
    private String position;
    private String deviceId;
    private String username;
    private int sex;
    private String userId;
    private int askType;
    /**
     * Creation timestamp copied from the domain record. getTimeText, getYearText and getMonthText
     * each pass it to TimeUtils unchanged.
     */
    private long time;
    private int index;
    private String gmtCreateStr;
    private String title;
    /**
     * Group label copied from the record as given; no method here computes it.
     */
    private String monthGroup;
    // month names, January to December
    private int[] monthNameResIds =
            new int[]{
                    R.string.ty_community_Jan,
                    R.string.ty_community_Fab,
                    R.string.ty_community_Mar,
                    R.string.ty_community_Apr,
                    R.string.ty_community_May,
                    R.string.ty_community_Jun,
                    R.string.ty_community_Jul,
                    R.string.ty_community_Aug,
                    R.string.ty_community_Sept,
                    R.string.ty_community_Oct,
                    R.string.ty_community_Nov,
                    R.string.ty_community_Dec,
            };

    /*分组的月份*/
    public String getMonthGroup() {
        return monthGroup;
    }

    public void setMonthGroup(String monthGroup) {
        this.monthGroup = monthGroup;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAskType() {
        return askType;
    }

    public void setAskType(int askType) {
        this.askType = askType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    /**
     * askType 2 gives a bold name followed by colored device text. askType 1 for the current user
     * gives a fully colored owner sentence. Every other case gives "your family" text around a
     * bold name. The logged-in user is fetched first but is only read by the askType 1 check.
     */
    public SpannableString buildDescription() {
        CommunityUser user = TuyaCommunitySDK.getCommunityUserInstance().getUser();
        // emergency equipment
        if (getAskType() == 2) {
            // The trailing space belongs to the bold span. For example, with the name "Li" the
            // text starts "Li ", so bold covers indices 0 to 3 and the colored content starts at
            // 3.
            String username = getUsername() + " ";
            String content =
                    AppContext.getContext()
                            .getResources()
                            .getString(
                                    R.string
                                            .ty_community_urgent_help_device_conten);
            SpannableString spannableString = new SpannableString(username + content);
            // SPAN_INCLUSIVE_EXCLUSIVE extends a span over text inserted at its start but not at
            // its end, so adjacent spans do not grow into each other.
            spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD), 0, username.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            AppContext.getContext()
                                    .getResources()
                                    .getColor(R.color.ty_theme_color_b1_n1)),
                    username.length(),
                    username.length() + content.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else if (getAskType() == 1 && TextUtils.equals(user.getUid(), getUserId())) {
            // oneself
            String content =
                    AppContext.getContext()
                            .getResources()
                            .getString(
                                    R.string
                                            .ty_community_urgent_help_owner_content);
            // Reached only when askType is 1 and the record's userId matches the current user's
            // uid; TextUtils.equals also treats two nulls as a match.
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            AppContext.getContext()
                                    .getResources()
                                    .getColor(R.color.ty_theme_color_b1_n1)),
                    0,
                    content.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            // This branch covers askType 1 records of other users and every askType other than 1
            // or 2. The spaces added to both fixed texts separate them from the name.
            String yourFamily =
                    AppContext.getContext()
                            .getResources()
                            .getString(
                                    R.string.ty_community_urgent_help_your_family)
                            + " ";

            String contentFamily =
                    " "
                            + AppContext.getContext()
                            .getResources()
                            .getString(
                                    R.string
                                            .ty_community_urgent_help_record_contnt_family);
            SpannableString spannableString =
                    new SpannableString(yourFamily + getUsername() + contentFamily);
            // With an empty or null name the text is returned unstyled, which also keeps the
            // getUsername().length() calls below from running on null.
            if (TextUtils.isEmpty(getUsername())) {
                return spannableString;
            }
            // The spans are laid end to end. If the prefix "F " has length 2 and the name "Li" has
            // length 2, the prefix is colored over 0 to 2, the name is bold over 2 to 4, and the
            // rest is colored from 4 to the end.
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            AppContext.getContext()
                                    .getResources()
                                    .getColor(R.color.ty_theme_color_b1_n1)),
                    0,
                    yourFamily.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    yourFamily.length(),
                    yourFamily.length() + getUsername().length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            AppContext.getContext()
                                    .getResources()
                                    .getColor(R.color.ty_theme_color_b1_n1)),
                    yourFamily.length() + getUsername().length(),
                    yourFamily.length() + getUsername().length() + contentFamily.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * Replaces the middle four digits of each run of 3+4+4 digits, for example "13812345678"
     * becomes "138****5678". Shorter digit runs are left as they are. The phone must be non-null
     * here.
     */
    public String getMaskedPhone() {
        return getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Null and empty positions both show the localized "no location" text.
     */
    public String getLocationText() {
        if (TextUtils.isEmpty(getPosition())) {
            return AppContext.getContext()
                    .getResources()
                    .getString(R.string.ty_community_urgent_help_no_location);
        } else {
            return getPosition();
        }
    }

    /**
     * On the same day, the localized "today" text is prefixed directly to the formatted time with
     * no separator added; on other days only the formatted time is shown.
     */
    public String getTimeText() {
        return (TimeUtils.isToday(getTime())
                ? AppContext.getContext()
                .getResources()
                .getString(R.string.ty_community_security_today)
                : "")
                + TimeUtils.formatTime(getTime());
    }

    /**
     * For the current year the localized "current year" label is shown. For any other year the
     * result is the year number followed by the localized year suffix.
     */
    public String getYearText() {
        return TimeUtils.isCurrentYear(TimeUtils.getYear(getTime()))
                ? AppContext.getContext()
                .getResources()
                .getString(R.string.ty_community_current_year)
                : TimeUtils.getYear(getTime())
                + AppContext.getContext()
                .getResources()
                .getString(R.string.ty_community_year);
    }

    /**
     * TimeUtils.getMonth is treated as 1-based, so month 3 maps to index 2, the March resource.
     * Any value below 1 falls back to January.
     */
    public String getMonthText() {
        return TimeUtils.getMonth(getTime()) - 1 < 0
                ? AppContext.getContext().getResources().getString(monthNameResIds[0])
                : AppContext.getContext()
                .getResources()
                .getString(
                        monthNameResIds[
                                TimeUtils.getMonth(getTime())
                                        - 1]);
    }

    /**
     * Multiplies by the screen density and adds 0.5 to round to the nearest pixel for non-negative
     * input. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(float dpValue) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
