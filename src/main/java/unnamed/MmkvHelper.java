/*
 * Static wrappers around MMKV key-value storage: plain reads and writes go to the default
 * instance, while the Locked methods use a separate instance with ID "LOCK" opened in
 * multi-process mode. Each call looks up its instance afresh, so the class holds no state of its
 * own.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {
    public static int getInt(String key) {
        return MMKV.defaultMMKV().decodeInt(key);
    }
    
    // Values of other types are silently ignored
    public static void putValue(String key,Object obj){
    
        MMKV mmkv = MMKV.defaultMMKV();
        // The boxed type picks the encode overload, so putValue(k, 5) stores an int and
        // putValue(k, 5L) stores a long, and the getter must match that type.
        if(obj instanceof Integer){
            mmkv.encode(key, (int) obj);
        }else if(obj instanceof Long){
        
            mmkv.encode(key, (long) obj);
        }
        else if(obj instanceof Float){
        
            mmkv.encode(key, (float) obj);
        }else if(obj instanceof Double){
        
            mmkv.encode(key, (double) obj);
        }else if(obj instanceof Boolean){
        
            mmkv.encode(key, (boolean) obj);
        }else if(obj instanceof String){
        
            mmkv.encode(key, (String) obj);
        }else    if(obj instanceof byte[]){
        
            mmkv.encode(key, (byte[]) obj);
        }
    }
    public static int getIntLocked(String key,int defValue) {
        // Locked values live in a separate "LOCK" instance opened in MMKV's multi-process mode,
        // so their keys never clash with the default instance.
        return MMKV.mmkvWithID("LOCK", MMKV.MULTI_PROCESS_MODE).decodeInt(key,defValue);
    }
    public static void putIntLocked(String key,int val) {
        // Writes to the same "LOCK" instance that getIntLocked reads, so values stored here are
        // invisible to getInt.
        MMKV.mmkvWithID("LOCK", MMKV.MULTI_PROCESS_MODE).encode(key,val);
    }
    public static long getLong(String key) {
        return MMKV.defaultMMKV().decodeLong(key);
    }
    public static long getLongLocked(String key,long defVal) {
        return MMKV.mmkvWithID("LOCK", MMKV.MULTI_PROCESS_MODE).decodeLong(key,defVal);
    }
    public static void putLongLocked(String key,long val) {
          MMKV.mmkvWithID("LOCK", MMKV.MULTI_PROCESS_MODE).encode(key,val);
    }

    public static String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }
    public static boolean getBoolean(String key) {
        // A missing key reads as true, not false.
        return MMKV.defaultMMKV().decodeBool(key, true);
    }
    public static boolean containsKey(String key) {
        return MMKV.defaultMMKV().containsKey(key);
    }
}
