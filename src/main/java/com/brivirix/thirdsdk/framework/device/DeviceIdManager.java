/*
 * Produces a device ID by trying three sources in order: the value cached in
 * ThirdSDKCommonDataConfig, an encoded file named after the manufacturer in a hidden directory on
 * external storage, and finally an MD5 hash of IMEI, MAC and a salt. getImei and getMac follow the
 * same chain of cache, file and live read for their own values. Each lookup writes its result back
 * to both the config and the file, so a later call whose config value is empty can still recover
 * it from the file.
 */
package com.brivirix.thirdsdk.framework.device;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.chukai.open.common.DeviceUtils;
import com.chukai.open.common.EncryptUtils;
import com.chukai.open.common.PhoneUtils;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.uitls.UniqueIDUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DeviceIdManager {
    private static DeviceIdManager instance = null;
    /**
     * Lazy singleton. The null check is repeated inside the lock in createInstance, so two threads
     * that both pass the first check still build one instance.
     */
    public static DeviceIdManager getInstance() {
        if (instance == null) {
            instance = createInstance();
        }
        return instance;
    }
    private static DeviceIdManager createInstance() {
        synchronized (DeviceIdManager.class) {
            if (instance == null) {
                instance = new DeviceIdManager();
            }
        }
        return instance;
    }
    private DeviceIdManager() {
    }

    private static final String CRYPT_KEY = "YOUR_STORE_CRYPT_KEY";
    private static final String STORE_DIR = ".uts"; // directory
    private static final String SALT_KEY = "YOUR_DEVICE_ID_SALT";
    private static final String IMEI_SUFFIX = "_Imei";
    private static final String MAC_SUFFIX = "_Mac";

    public String getDeviceId(Context context) {
        // 优先读取本地缓存，其次读取外部存储文件，最后重新生成
        String deviceId = ThirdSDKCommonDataConfig.getMobileDevid(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readStoredValue(getManufacturerName());
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = buildDeviceHash(context);
        }
        // This runs even when the ID came from the cache, so a deleted file is recreated.
        writeStoredValue(getManufacturerName(), deviceId);
        ThirdSDKCommonDataConfig.setMobileDevid(context, deviceId);
        // Only the returned copy is lowercased; the stored copies keep the case they were saved
        // with.
        return deviceId.toLowerCase();
    }

    /**
     * Calling getImei and getMac here also caches and stores those values.
     */
    private String buildDeviceHash(Context context) {
        String imei = getImei(context);
        String mac = getMac(context);

        // getImei returns "0" when no IMEI can be read.
        if (TextUtils.isEmpty(imei) || imei.equals("null") || imei.equals("0")) {
            imei = UniqueIDUtils.getUniqueID();
        }
        // getMac strips the colons, so a hidden MAC comes back as "020000000000" (or "0").
        if (mac.equals("02:00:00:00:00:00") || mac.equals("020000000000") || mac.equals("0") || mac.equals("null")) {
            mac =UniqueIDUtils.getUniqueID();
        }
        // The inputs are joined with no separator: imei, then mac, then SALT_KEY.
        return EncryptUtils.encryptMD5ToString(imei+mac+SALT_KEY);
    }

    public String getMac(Context context) {

        String mac = ThirdSDKCommonDataConfig.getMobileMac(context);
        if (TextUtils.isEmpty(mac)) {
            mac = readStoredValue(getManufacturerName() + MAC_SUFFIX);
        }

        if (TextUtils.isEmpty(mac)) {

            mac = DeviceUtils.getMacAddress(context);
        }

        // An empty value becomes "0", then every non-word character is removed, so
        // "AA:BB:CC:DD:EE:FF" is stored as "AABBCCDDEEFF" and "02:00:00:00:00:00" as
        // "020000000000".
        mac= TextUtils.isEmpty(mac)?"0":mac;
        mac = mac.replaceAll("[^\\w]", "");
        ThirdSDKCommonDataConfig.setMobileMac(context, mac);
        writeStoredValue(getManufacturerName() + MAC_SUFFIX, mac);

        return mac;
    }

    public String getImei(Context context) {

        String imei = ThirdSDKCommonDataConfig.getMobileIMEI(context);
        if (TextUtils.isEmpty(imei)) {
            imei = readStoredValue(getManufacturerName() + IMEI_SUFFIX);
        }

        if (TextUtils.isEmpty(imei)) {
            imei = PhoneUtils.getIMEI(context);
        }
        imei = TextUtils.isEmpty(imei)?"0":imei;
        imei = imei.replaceAll("[^\\w]", "");
        ThirdSDKCommonDataConfig.setMobileIMEI(context, imei);
        writeStoredValue(getManufacturerName() + IMEI_SUFFIX, imei);
        return imei;

    }

    private String getManufacturerName() {
        String manuName = DeviceUtils.getManufacturer();
        // The result names the stored files "<manufacturer>", "<manufacturer>_Imei" and
        // "<manufacturer>_Mac", with "Device" used when the manufacturer is empty.
        return TextUtils.isEmpty(manuName)?"Device":manuName;
    }

    /**
     * Joins all lines with no separator, then decodes. An empty file or unmounted storage yields
     * null, not an empty string.
     */
    private String readStoredValue(String fileName) {
        BufferedReader bufferReader = null;
        String content = "";

        try {
            // getStoreFile creates a missing file, so a first read opens an empty file and returns
            // null instead of throwing.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {

                File file = getStoreFile(fileName);

                bufferReader = new BufferedReader(new FileReader(file));
                String read;
                while ((read = bufferReader.readLine()) != null) {
                    content = content + read;
                }
                bufferReader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally
        {
            if (bufferReader != null)
            {
                try
                {
                    bufferReader.close();
                }
                catch (Exception e1)
                {

                }
            }
        }

        // 读取失败时仍使用已读到的内容
        String value;
        if (content.equals("")) {
            value = null;
        } else {
            value = CryptoUtils.decode(content, CRYPT_KEY);
        }
        return value;
    }

    /**
     * Replaces the whole file, because append is false. IOException is only printed, so the caller
     * is not told that the write failed.
     */
    private void writeStoredValue(String fileName, String content) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                File file = getStoreFile(fileName);
                FileWriter fileWriter = new FileWriter(file.getAbsolutePath(),
                        false);
                content = CryptoUtils.encode(content, CRYPT_KEY);

                fileWriter.write(content);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns new File("") for an empty name or any failure, and a read from that path throws and
     * is caught in readStoredValue.
     */
    private File getStoreFile(String fileName) {
        File file = null;
        try {

            if (!TextUtils.isEmpty(fileName)) {
                String filePathName = getStoreDir() + fileName;
                file = new File(filePathName);
                if (!file.exists()) {
                    file.createNewFile();
                }
            } else {
                file = new File("");
            }

        } catch (Exception exp) {
            exp.printStackTrace();
            file = new File("");
        }
        return file;

    }

    private String getStoreDir() {
        File file = new File(getExternalRoot() + File.separator + STORE_DIR);
        if(!file.exists()) {
          file.mkdir();
        }
        return getExternalRoot() + File.separator + STORE_DIR + File.separator;
    }

    private String getExternalRoot(){

        File stickRoot = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator);

        try
        {
            if(!stickRoot.exists() || stickRoot.isDirectory())
                stickRoot.mkdirs();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return stickRoot.getAbsolutePath();
    }


}
