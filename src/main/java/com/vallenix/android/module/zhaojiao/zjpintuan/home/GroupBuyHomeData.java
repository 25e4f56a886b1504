/*
 * Holds one group-buy activity and its group as parsed from a server response: times, texts, image
 * and page URLs, counts, the member list and the selectable gift courses. Most fields are public
 * and have plain getters and setters. mockUserPhones and weChatMomentShareGiftImage have no
 * accessors and are read through the fields. GiftItem and GroupUsersBean are the element types of
 * giftItems and groupUsers. getSelectCourseName is the only accessor with logic, mapping a course
 * id to a gift title.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.home;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupBuyHomeData extends BaseData {

    /**
     * TYPE_MATERIAL, TYPE_EDOUC and TYPE_LECTURE are three distinct codes, 1 to 3. A value left at
     * the int default of 0 matches none of them.
     */
    public static final int TYPE_MATERIAL = 1;

    public static final int TYPE_EDOUC = 2;

    public static final int TYPE_LECTURE = 3;

    /**
     * One selectable gift course. getSelectCourseName matches on courseId and returns title.
     */
    public static class GiftItem extends BaseData {
        public int courseId;
        public String title;

        public GiftItem(int courseId, String title) {
            this.courseId = courseId;
            this.title = title;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * activityBeginTime, activityEndTime and curTime are all held as long values in the same
     * payload. Nothing in this class converts them or checks their order.
     */
    public long activityBeginTime;
    public String activityDesc;
    public long activityEndTime;
    public int activityId;
    public String activityTitle;
    public List<String> adImgs;
    public String appIconUrl;
    public String appUrl;
    public long curTime;
    public int groupId;
    public int groupType;
    public List<GroupUsersBean> groupUsers;
    public boolean hasAddress;
    public String headImg;
    public String invitationUrl;
    public int inviteCount;
    public String materialUrl;
    public String ruleUrl;
    public int status;
    public int totalPeopleCnt;
    /**
     * Has no getter or setter, so callers use the public field directly.
     */
    public String weChatMomentShareGiftImage;
    public List<String> mockUserPhones;

    /**
     * Gson fills this from the JSON key giftVOS rather than from the field name, so renaming the
     * field does not change the wire format.
     */
    @SerializedName("giftVOS")
    public List<GiftItem> giftItems;

    public long getActivityBeginTime() {
        return activityBeginTime;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public List<String> getAdImgs() {
        return adImgs;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public long getCurTime() {
        return curTime;
    }

    public List<GiftItem> getGiftItems() {
        return giftItems;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getGroupType() {
        return groupType;
    }

    public List<GroupUsersBean> getGroupUsers() {
        return groupUsers;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    /**
     * Scans giftItems in order and returns the title of the first gift whose courseId equals the
     * argument, or an empty string if none match. With gifts (5, "A") and (7, "B"), id 7 gives "B"
     * and id 9 gives "". If two gifts share an id, the earlier one wins. giftItems must be
     * non-null here, because the for-each loop over a null list throws NullPointerException.
     */
    public String getSelectCourseName(int courseId) {
        for(GiftItem giftItem: giftItems) {
            if(giftItem.getCourseId() == courseId) {
                return giftItem.getTitle();
            }
        }
        return "";
    }

    public int getStatus() {
        return status;
    }

    public int getTotalPeopleCnt() {
        return totalPeopleCnt;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public void setActivityBeginTime(long activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAdImgs(List<String> adImgs) {
        this.adImgs = adImgs;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setGroupUsers(List<GroupUsersBean> groupUsers) {
        this.groupUsers = groupUsers;
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalPeopleCnt(int totalPeopleCnt) {
        this.totalPeopleCnt = totalPeopleCnt;
    }

    /**
     * One group participant as sent by the server, plus localViewType, which only client code
     * sets.
     */
    public static class GroupUsersBean extends BaseData {
        /**
         * VT_ITEM is 0, so a newly created or freshly parsed bean already reports VT_ITEM from
         * getLocalViewType until setLocalViewType changes it.
         */
        public static final int VT_ITEM = 0;
        public static final int VT_ADD_ICON = 1;

        /**
         * 颜色状态：棕色
         */
        public static final int COLOR_STATUS_BROWN = 0;

        /**
         * 颜色状态：绿色
         */
        public static final int COLOR_STATUS_GREEN = 1;

        /**
         * 组员注册状态：未注册
         */
        public static final int STATUS_UNREGISTERED = 0;

        /**
         * 组员注册状态：已注册
         */
        public static final int STATUS_REGISTERED = 1;

        /**
         * 组员注册状态：未激活
         */
        public static final int STATUS_UNACTIVATED = 0;

        /**
         * 组员注册状态：已激活
         */
        public static final int STATUS_ACTIVATED = 1;

        /**
         * XX已获取
         */
        public static final int STATUS_GETTED = 3;

        /**
         * TYPE_LEADER is 1 and TYPE_MEMBER is 2. A bean whose type was never set keeps 0 and
         * matches neither.
         */
        public static final int TYPE_LEADER = 1;
        public static final int TYPE_MEMBER = 2;
        public int colorStatus;
        public int courseId;
        public int groupId;
        public String headUrl;
        public String msg;
        public String nickName;
        public int status;
        public int type;
        public long userId;

        /**
         * transient, so Gson's default handling and Java serialization both skip it. It is never
         * read from or written to the server payload and starts at 0 after parsing.
         */
        public transient int localViewType;

        public int getColorStatus() {
            return colorStatus;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getLocalViewType() {
            return localViewType;
        }

        public String getMsg() {
            return msg;
        }

        public String getNickName() {
            return nickName;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public long getUserId() {
            return userId;
        }

        public void setColorStatus(int colorStatus) {
            this.colorStatus = colorStatus;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setLocalViewType(int localViewType) {
            this.localViewType = localViewType;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
