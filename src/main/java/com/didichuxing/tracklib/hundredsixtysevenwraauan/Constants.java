/*
 * Holds shared constants for the tracker. These cover storage folder and file names,
 * shared-preference files and keys, database and provider names, and generic result, status, level
 * and error codes. They also cover request limits, remote-config keys with bit flags, a key-value
 * store name and a charset name. Fields of the nested interfaces are implicitly public static
 * final.
 */
package com.didichuxing.tracklib.hundredsixtysevenwraauan;

public class Constants {

    //存储文件夹
    public static final String securityTrackerDir = "/security_tracker/";
    /**
     * Stored under securityTrackerDir.
     */
    public static final String deviceIdFileName = "device_id.txt";

    //SP文件名
    public static final String driverInfoPrefs = "SP_DRIVER_INFO";
    public static final String eventPhonePrefs = "SP_EVENT_PHONE";
    public static final String eventBackgroundPrefs = "SP_EVENT_BACKGROUND";
    public static final String callRecordPrefs = "SP_CALL_RECORD";

    //SP的key
    //司机姓名
    public static final String driverNameKey = "SP_DRIVER_NAME";
    public static final String warnDataKey = "SP_KEY_WARN_DATA";
    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";
    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";
    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";
    public static final String lastWarnCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";

    //数据库相关
    //设备Id provider的Authority后缀
    public static final String deviceIdAuthority = ".provider.securitytracker.deviceid";
    public interface DbNames{
        String databaseName = "security_tracker_database";
        String requestsName = "security_tracker_requests";
    }
    //DeviceId相关字段
    public static final String deviceIdColumn = "COLUMN_DEVICE_ID";
    public static final String deviceIdField = "device_id";

    /**
     * Sent as text, not as a number.
     */
    public static final String sdkVersion = "CJ-1.0.0";
    /**
     * A string, not an int, for fields whose value is unknown.
     */
    public static final String unknownValue = "-1";

    /**
     * The outer pair doubles the inner pair: 200 and -200 against 100 and -100, with zero between.
     */
    public interface ValueLimits{
        int zero = 0;
        int maxPositive = 100;
        int minNegative = -100;
        int maxLimit = 200;
        int minLimit = -200;
    }

    public interface ResultCodes {
        int resultOne = 1;
        int resultTwo = 2;
        int resultThree = 3;
        int resultFour = 4;
        int resultMinusOne = -1;
    }

    public interface TypeCodes{
        int typeOne = 1;
        int typeTwo = 2;
        int typeThree = 3;
    }

    public interface LevelCodes{
        int levelZero = 0;
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
        int levelFour = 4;
        int levelFive = 5;
    }

    public interface OptionCodes{
        int optionOne = 1;
        int optionTwo = 2;
    }

    public interface ModeCodes{
        int modeOne = 1;
        int modeTwo = 2;
    }

    public interface StatusCodes{
        int statusZero = 0;
        int statusOne = 1;
        int statusTwo = 2;
        int statusThree = 3;
        int statusFour = 4;
        int statusNine = 9;
    }

    public interface RequestLimits{
        /**
         * 5000 ms is five seconds.
         */
        int timeoutMillis = 5000;
        int maxCount = 10;
        int retryCount = 3;
    }

    //FeatureFlags相关
    public interface FeatureFlags {
        /**
         * Each value is a single bit. bit1 and bit2 equal their values, but bit3 is 4, bit5 is 8
         * and bit7 is 16. From bit32 on, each name equals its value.
         */
        int bit1 = 1;
        int bit2 = 1<<1;
        int bit3 = 1<<2;
        int bit5 = 1<<3;
        int bit7 = 1<<4;
        int bit32 = 1<<5;
        int bit64 = 1<<6;
        int bit128 = 1<<7;
        int bit256 = 1<<8;
        int bit512 = 1<<9;
        int bit1024 = 1<<10;

        //tracks_config_limit_map
        int configLimitMapFlags = bit1;
        /**
         * TrackConfig fetches this toggle and reads enable_log, enable_network_cache and both
         * omega limits from its parameters.
         */
        String configLimitMapKey = "tracks_config_limit_map";
        //是否开启日志
        String logSwitch = "enable_log";
        //是否开启网络缓存
        String networkCacheKey = "enable_network_cache";
        //heart_beat Omega key
        String heartBeatOmegaKey = "omega_limit_heart_beat";
        //common Omega key
        String commonOmegaKey = "omega_limit_common";

        //tracks_open_config_map_android
        int openConfigMapFlags = bit1;
        /**
         * Flag bit1 goes with this key, as with the limit map.
         */
        String openConfigMapAndroidKey = "tracks_open_config_map_android";

        /**
         * Equals 32, from 1<<5.
         */
        int bizConfigAndroidParams = bit32;
        String bizConfigAndroidKey = "tracks_biz_config_android";

        String sensorModelConfigKey = "tracks_sensor_model_config";

        //tracks_open_exempt_distraction
        int exemptDistractionFlags = bit1;
        /**
         * Read by TrackConfig.isExemptDistraction, which checks only whether the toggle is on.
         */
        String exemptDistractionKey = "tracks_open_exempt_distraction";
    }

    //ERROR码
    public interface ErrorCodes{
        int errorZero = 0;
        int errorOne = 1;
        int errorTwo = 2;
        int errorThree = 3;
        int errorFour = 4;
        int errorMinusOne = -1;
        int errorMinusTwo = -2;
    }

    public interface ExtraCodes{
        int extraCode = 259;
    }

    //MMKV
    public interface StoreNames{
        /**
         * Name of the key-value store file.
         */
        String mmkvName = "security_tracker_mmkv";
    }

    //文本编码
    public static final String utf8CharsetName = "UTF-8";
}
