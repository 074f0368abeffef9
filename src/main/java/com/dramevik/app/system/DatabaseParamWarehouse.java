/*
 * Names of two local database tables and their columns. The download record table keeps each
 * file's id, name, size, URL, MD5, edit time and hash code, and the Unity rendering table keeps
 * the user id and token, environment and person model ids, scene number, function type and played
 * role.
 */
package com.dramevik.app.system;

public interface DatabaseParamWarehouse {

    /*----------Ⅰ Download Record Table Structure ---------*/
    public static final String DB_NAME_Download_Record = "download_record";
    /**
     * Table creation and queries must use these same constants, since a column renamed in one
     * place but not the other would no longer match.
     */
    public static final String FIELD_NAME_ID = "id";
    public static final String FIELD_NAME_FILE_NAME = "file_name";
    public static final String FIELD_NAME_FILE_SIZE = "file_size";
    public static final String FIELD_NAME_FILE_URL = "file_url";
    public static final String FIELD_NAME_MD5 = "md5";
    public static final String FIELD_NAME_EDIT_TIME = "edit_time";
    public static final String FIELD_NAME_HASH_CODE = "hash_code";

    /*----------Ⅱ Unity Rendering Parameter ---------*/
    public static final String DB_NAME_Unity_Rendering = "unity_rendering";

    //用户Id
    public static final String FIELD_NAME_UNITY_UserId = "user_id";

    //用户Token
    public static final String FIELD_NAME_UNITY_UserToken = "user_token";

    //用户在env使用的ID
    public static final String FIELD_NAME_UNITY_EnvModelId = "env_model_id";

    //场景编号
    public static final String FIELD_NAME_UNITY_TheatreId = "theatre_id";

    //人物id
    public static final String FIELD_NAME_UNITY_PersonModelId = "person_model_id";

    //当前功能类型
    public static final String FIELD_NAME_UNITY_UnityFunctionType = "unity_function_type";

    //扮演的角色
    public static final String FIELD_NAME_UNITY_PlayedRole = "played_role";

}
