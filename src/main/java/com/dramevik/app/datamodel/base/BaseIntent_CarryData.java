/*
 * 页面间携带的数据，放在 extra "INTENT_MODEL" 中；以 JSON 写入 Parcel，所带的实体只需是 fastjson bean。
 */
package com.dramevik.app.datamodel.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.datamodel.AiWorldMapSubGResponse;
import com.dramevik.app.datamodel.AiWorldUserPlayInfo;
import com.dramevik.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.dramevik.app.datamodel.AvatarAiWorldGResponse;
import com.dramevik.app.datamodel.AvatarFindDataResponse;
import com.dramevik.app.datamodel.AvatarSelfieDetailResponse;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_DialogEntityList;
import com.dramevik.app.datamodel.Entity_EventMyMain;
import com.dramevik.app.datamodel.Entity_EventSchemaList;
import com.dramevik.app.datamodel.Entity_MyPlaceList;
import com.dramevik.app.datamodel.Entity_SelectFriendList;
import com.dramevik.app.datamodel.Entity_Sub_World;
import com.dramevik.app.datamodel.Entity_Sub_WorldAllUserList;
import com.dramevik.app.datamodel.Entity_Sub_WorldList;
import com.dramevik.app.datamodel.Entity_Subject;
import com.dramevik.app.datamodel.Entity_To_AvatarHouse;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.Entity_Vlog;

import java.util.List;

/**
 * Bundles the values one screen may hand to the next into a single object with many independent
 * slots, and makes the whole object Parcelable by turning it into one JSON string. writeToParcel
 * serializes it through its getters with fastjson. CREATOR then parses that string back into a new
 * instance through the no-arg constructor and setters, so what survives the trip is what fastjson
 * can map in both directions. Slots left unset travel as their defaults: primitives as 0 or false,
 * objects as null.
 */
public class BaseIntent_CarryData implements Parcelable {

    /**
     * addRole and customRole share the type Entity_AddRole but are independent slots; setting one
     * leaves the other untouched.
     */
    private Entity_AddRole addRole;
    /**
     * Primitive int and long slots such as loginType and userID arrive as 0 when never set, so a
     * receiver cannot tell an explicit 0 from a missing value.
     */
    private int loginType;
    private long userID;
    private Entity_SelectFriendList selectFriendList;
    private Entity_AvatarHouse avatarHouse;
    private Entity_Sub_WorldAllUserList subWorldAllUserList;
    private Entity_Vlog entity_vlog;
    /**
     * Boolean flags default to false, so a receiver sees false both when the sender set false and
     * when it set nothing.
     */
    private boolean wakeupInputBox;
    private long questionCommentId;
    /**
     * functionCode, modellingType, inletMark, unityFunctionType, postsType and reedit are int
     * codes stored as given; this class defines no allowed values or range for any of them.
     */
    private int functionCode;
    private Entity_Sub_WorldList entity_sub_worldList;
    private EntityList entityList;
    /**
     * Nothing here checks position against the size of any list, so a receiver that indexes with
     * it must check the range itself.
     */
    private int position;
    private boolean activityType;
    private boolean onlookers;
    private int modellingType;
    private Entity_User entityUser;
    private Entity_Sub_World temp_SubWorld;
    /**
     * A carrier rebuilt by CREATOR holds a newly parsed list, so edits made to it on the receiving
     * side do not reach the sender's list.
     */
    private List<Entity_DialogEntityList> dialogEntityLists;
    private Entity_EventSchemaList eventSchemaList;
    private Entity_EventMyMain eventMyMain;
    private String itemName;
    /**
     * A world id carried on its own, separate from the ids inside entity_sub_worldList and
     * temp_SubWorld; nothing keeps these in step.
     */
    private long avatarWorldId;
    private boolean eventType;
    private int againEditType;
    /**
     * Boxed Integer, so null can mean "never set", which a primitive int could not express.
     * fastjson leaves null properties out of its output by default, so a null value comes back as
     * null.
     */
    private Integer worksType;
    private Entity_AddRole customRole;
    private Entity_To_AvatarHouse to_avatarHouse;
    private Entity_MyPlaceList myPlaceListBean;
    private int inletMark;
    private boolean liveAddVideo;
    /**
     * Also boxed; unboxing a null windowType into an int throws NullPointerException, so check it
     * for null first.
     */
    private Integer windowType;
    private int unityFunctionType;
    /**
     * These response objects can be passed on as received; they go through the same JSON round
     * trip as the entity slots.
     */
    private AvatarFindDataResponse avatarFindDataResponse;
    private AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse;
    private AvatarSelfieDetailResponse avatarSelfieDetailResponse;
    private long eventId;
    private boolean piaNovice;
    private Entity_Subject entity_subject;
    private boolean firstStep;
    private boolean uploadedIsShowDialog;
    /**
     * Typed as a String, so whatever it holds travels as text inside the JSON, not as a list
     * object.
     */
    private String groupMessageList;
    private int reedit;
    private String iDNumber;
    private int postsType;
    /**
     * A list slot separate from the single avatarAiWorldGResponse; filling one does not fill the
     * other.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList;
    private String toResultAct;
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    private long piaDramaId;
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**
     * Matches the aiWorldUserPlayInfo slot of InviteOnHookShareResponse by type, not by name.
     */
    private AiWorldUserPlayInfo userPlayInfo;

    /**
     * fastjson's parseObject in CREATOR uses this no-argument constructor to build the instance
     * before applying setters, so it must stay if other constructors are added.
     */
    public BaseIntent_CarryData() {
    }

    public Entity_AddRole getAddRole() {
        return addRole;
    }

    public void setAddRole(Entity_AddRole addRole) {
        this.addRole = addRole;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public Entity_SelectFriendList getSelectFriendList() {
        return selectFriendList;
    }

    public void setSelectFriendList(Entity_SelectFriendList selectFriendList) {
        this.selectFriendList = selectFriendList;
    }

    public Entity_AvatarHouse getAvatarHouse() {
        return avatarHouse;
    }

    public void setAvatarHouse(Entity_AvatarHouse avatarHouse) {
        this.avatarHouse = avatarHouse;
    }

    public Entity_Sub_WorldAllUserList getSubWorldAllUserList() {
        return subWorldAllUserList;
    }

    public void setSubWorldAllUserList(Entity_Sub_WorldAllUserList subWorldAllUserList) {
        this.subWorldAllUserList = subWorldAllUserList;
    }

    public Entity_Vlog getEntity_vlog() {
        return entity_vlog;
    }

    public void setEntity_vlog(Entity_Vlog entity_vlog) {
        this.entity_vlog = entity_vlog;
    }

    public boolean isWakeupInputBox() {
        return wakeupInputBox;
    }

    public void setWakeupInputBox(boolean wakeupInputBox) {
        this.wakeupInputBox = wakeupInputBox;
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public int getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public Entity_Sub_WorldList getEntity_sub_worldList() {
        return entity_sub_worldList;
    }

    public void setEntity_sub_worldList(Entity_Sub_WorldList entity_sub_worldList) {
        this.entity_sub_worldList = entity_sub_worldList;
    }

    public EntityList getEntityList() {
        return entityList;
    }

    public void setEntityList(EntityList entityList) {
        this.entityList = entityList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isActivityType() {
        return activityType;
    }

    public void setActivityType(boolean activityType) {
        this.activityType = activityType;
    }

    public boolean isOnlookers() {
        return onlookers;
    }

    public void setOnlookers(boolean onlookers) {
        this.onlookers = onlookers;
    }

    public int getModellingType() {
        return modellingType;
    }

    public void setModellingType(int modellingType) {
        this.modellingType = modellingType;
    }

    public Entity_User getEntityUser() {
        return entityUser;
    }

    public void setEntityUser(Entity_User entityUser) {
        this.entityUser = entityUser;
    }

    public Entity_Sub_World getTemp_SubWorld() {
        return temp_SubWorld;
    }

    public void setTemp_SubWorld(Entity_Sub_World temp_SubWorld) {
        this.temp_SubWorld = temp_SubWorld;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Entity_DialogEntityList> getDialogEntityLists() {
        return dialogEntityLists;
    }

    public void setDialogEntityLists(List<Entity_DialogEntityList> dialogEntityLists) {
        this.dialogEntityLists = dialogEntityLists;
    }

    public Entity_EventSchemaList getEventSchemaList() {
        return eventSchemaList;
    }

    public void setEventSchemaList(Entity_EventSchemaList eventSchemaList) {
        this.eventSchemaList = eventSchemaList;
    }

    public Entity_EventMyMain getEventMyMain() {
        return eventMyMain;
    }

    public void setEventMyMain(Entity_EventMyMain eventMyMain) {
        this.eventMyMain = eventMyMain;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public boolean isEventType() {
        return eventType;
    }

    public void setEventType(boolean eventType) {
        this.eventType = eventType;
    }

    public void setAgainEditType(int againEditType) {
        this.againEditType = againEditType;
    }

    public Integer getWorksType() {
        return worksType;
    }

    public void setWorksType(Integer worksType) {
        this.worksType = worksType;
    }

    public Entity_AddRole getCustomRole() {
        return customRole;
    }

    public void setCustomRole(Entity_AddRole customRole) {
        this.customRole = customRole;
    }

    public Entity_To_AvatarHouse getTo_avatarHouse() {
        return to_avatarHouse;
    }

    public void setTo_avatarHouse(Entity_To_AvatarHouse to_avatarHouse) {
        this.to_avatarHouse = to_avatarHouse;
    }

    public Entity_MyPlaceList getMyPlaceListBean() {
        return myPlaceListBean;
    }

    public void setMyPlaceListBean(Entity_MyPlaceList myPlaceListBean) {
        this.myPlaceListBean = myPlaceListBean;
    }

    public int getInletMark() {
        return inletMark;
    }

    public void setInletMark(int inletMark) {
        this.inletMark = inletMark;
    }

    public boolean isLiveAddVideo() {
        return liveAddVideo;
    }

    public void setLiveAddVideo(boolean liveAddVideo) {
        this.liveAddVideo = liveAddVideo;
    }

    public Integer getWindowType() {
        return windowType;
    }

    public void setWindowType(Integer windowType) {
        this.windowType = windowType;
    }

    public int getUnityFunctionType() {
        return unityFunctionType;
    }

    public void setUnityFunctionType(int unityFunctionType) {
        this.unityFunctionType = unityFunctionType;
    }

    public AvatarFindDataResponse getAvatarFindDataResponse() {
        return avatarFindDataResponse;
    }

    public void setAvatarFindDataResponse(AvatarFindDataResponse avatarFindDataResponse) {
        this.avatarFindDataResponse = avatarFindDataResponse;
    }

    public AvatarAiChatVideoDetailResponse getAvatarAiChatVideoDetailResponse() {
        return avatarAiChatVideoDetailResponse;
    }

    public void setAvatarAiChatVideoDetailResponse(AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse) {
        this.avatarAiChatVideoDetailResponse = avatarAiChatVideoDetailResponse;
    }

    public AvatarSelfieDetailResponse getAvatarSelfieDetailResponse() {
        return avatarSelfieDetailResponse;
    }

    public void setAvatarSelfieDetailResponse(AvatarSelfieDetailResponse avatarSelfieDetailResponse) {
        this.avatarSelfieDetailResponse = avatarSelfieDetailResponse;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    /**
     * Uses a get prefix rather than is; fastjson still maps a boolean get method to the piaNovice
     * property, so the value round-trips.
     */
    public boolean getPiaNovice() {
        return piaNovice;
    }

    public void setPiaNovice(boolean piaNovice) {
        this.piaNovice = piaNovice;
    }

    public Entity_Subject getEntity_subject() {
        return entity_subject;
    }

    public void setEntity_subject(Entity_Subject entity_subject) {
        this.entity_subject = entity_subject;
    }

    public AiWorldMapSubGResponse getAiWorldMapSubGResponse() {
        return aiWorldMapSubGResponse;
    }

    public void setAiWorldMapSubGResponse(AiWorldMapSubGResponse aiWorldMapSubGResponse) {
        this.aiWorldMapSubGResponse = aiWorldMapSubGResponse;
    }

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public AvatarAiWorldGResponse getAvatarAiWorldGResponse() {
        return avatarAiWorldGResponse;
    }

    public void setAvatarAiWorldGResponse(AvatarAiWorldGResponse avatarAiWorldGResponse) {
        this.avatarAiWorldGResponse = avatarAiWorldGResponse;
    }

    public AiWorldUserPlayInfo getUserPlayInfo() {
        return userPlayInfo;
    }

    public void setUserPlayInfo(AiWorldUserPlayInfo userPlayInfo) {
        this.userPlayInfo = userPlayInfo;
    }

    /**
     * Returns 0 because the parcel holds only a string, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one string and ignores flags, and createFromParcel reads exactly one string
     * back. Any extra write added here needs a matching read there, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a carrier with position 3 and eventType true becomes one JSON text holding
        // those values alongside its other non-null properties, and it comes back with the same
        // values.
        dest.writeString(JSON.toJSONString(this));
    }

    /**
     * Android looks up the Parcelable factory by this exact public static final field name, so it
     * must keep the name CREATOR.
     */
    public static final Creator<BaseIntent_CarryData> CREATOR = new Creator<BaseIntent_CarryData>() {
        @Override
        public BaseIntent_CarryData createFromParcel(Parcel in) {
            // Parses the single string written by writeToParcel into a new object, so the receiver
            // never shares the sender's instance or its nested objects.
            return JSON.parseObject(in.readString(), BaseIntent_CarryData.class);
        }

        @Override
        public BaseIntent_CarryData[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Creator contract
            // requires.
            return new BaseIntent_CarryData[size];
        }
    };

    public boolean isFirstStep() {
        return firstStep;
    }

    public void setFirstStep(boolean firstStep) {
        this.firstStep = firstStep;
    }

    public boolean isUploadedIsShowDialog() {
        return uploadedIsShowDialog;
    }

    public String getGroupMessageList() {
        return groupMessageList;
    }

    public void setGroupMessageList(String groupMessageList) {
        this.groupMessageList = groupMessageList;
    }

    public int getReedit() {
        return reedit;
    }

    public void setReedit(int reedit) {
        this.reedit = reedit;
    }

    public String getiDNumber() {
        return iDNumber;
    }

    public void setiDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }

    public int getPostsType() {
        return postsType;
    }

    public void setPostsType(int postsType) {
        this.postsType = postsType;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<AvatarAiWorldGResponse> getAvatarAiWorldGResponseList() {
        return avatarAiWorldGResponseList;
    }

    public void setAvatarAiWorldGResponseList(List<AvatarAiWorldGResponse> avatarAiWorldGResponseList) {
        this.avatarAiWorldGResponseList = avatarAiWorldGResponseList;
    }

    public void setToResultAct(String toResultAct) {
        this.toResultAct = toResultAct;
    }
}
