package com.brivirix.thirdsdk.framework.account;

import android.content.Context;
import android.text.TextUtils;

import com.chukai.open.common.SDCardUtils;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.device.CryptoUtils;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountStore {

    public static final String folderName = ".com.brivirix.sdk";//保存到文件的文件夹名
    public static final String userConfigFileName = "third.config";//保存账号的配置文件名
    public static final String visitorConfigFileName = "visitor.config";//保存游客账号的配置文件名
    public static final String configVersion = "100";


    /**
     * 获取配置文件的路径和文件名File
     */
    private static File getConfigFile(String fileName) {
        File file = null;
        //检测SDCard路径是否可用
        if (!TextUtils.isEmpty(SDCardUtils.getSDCardPath())) {
            String dirPath = SDCardUtils.getSDCardPath() + folderName;
            try {
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdir();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return file;
            }
            try {
                String filePath = dirPath + File.separator + fileName;
                File configFile = new File(filePath);
                if (!configFile.exists()) {
                    configFile.createNewFile();
                }
                file = configFile;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 解析JSON字符串
     */
    private static ArrayList<ThirdSDKUserInfo> parseAccountList(String jsonStr, String password) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                ArrayList<ThirdSDKUserInfo> accountList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("user");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject accountObject = jsonArray.getJSONObject(i);
                    ThirdSDKUserInfo info = new ThirdSDKUserInfo();
                    info.setuName(accountObject.getString("uname"));
                    info.setvName(accountObject.getString("vname"));
                    info.setPwd(CryptoUtils.decode(accountObject.getString("pwd"), password));
                    info.setVisitor(false);//不是游客
                    accountList.add(info);
                }
                return accountList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 序列化用户账号对象
     */
    private static String serializeAccounts(ArrayList<ThirdSDKUserInfo> accountList, String password) {
        if (accountList == null || accountList.size() == 0) {
            return null;
        }

        try {
            JSONObject json = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < accountList.size(); i++) {
                JSONObject accountObject = new JSONObject();
                accountObject.put("uname", accountList.get(i).getuName());
                accountObject.put("vname", accountList.get(i).getvName());
                accountObject.put("pwd", CryptoUtils.encode(accountList.get(i).getPwd(), password));
                jsonArray.put(accountObject);
            }
            json.put("user", jsonArray);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析Json字符串
     */
    private static ArrayList<ThirdSDKUserInfo> parseVisitorList(String jsonStr, String password) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                ArrayList<ThirdSDKUserInfo> accountList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("user");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject accountObject = jsonArray.getJSONObject(i);
                    ThirdSDKUserInfo info = new ThirdSDKUserInfo();
                    info.setuName(accountObject.getString("uname"));
                    info.setvName(accountObject.getString("vname"));
                    info.setPwd(CryptoUtils.decode(accountObject.getString("pwd"), password));
                    info.setVisitor(true);//是游客
                    accountList.add(info);
                }
                return accountList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 序列化游客账号
     */
    private static String serializeVisitors(ArrayList<ThirdSDKUserInfo> visitorList, String password) {
        try {
            if (visitorList != null && visitorList.size() > 0) {
                JSONObject json = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < visitorList.size(); i++) {
                    JSONObject accountObject = new JSONObject();
                    accountObject.put("uname", visitorList.get(i).getuName());
                    accountObject.put("vname", visitorList.get(i).getvName());
                    accountObject.put("pwd", CryptoUtils.encode(visitorList.get(i).getPwd(), password));
                    jsonArray.put(accountObject);
                }
                json.put("user", jsonArray);
                return json.toString();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取配置文件名称
     */
    public static String getUserConfigFileName(Context context) {
        return userConfigFileName + "." + configVersion;
    }

    /**
     * 读取文件方式
     */
    private static ArrayList<ThirdSDKUserInfo> readAccounts(Context context) {
        File file = getConfigFile(getUserConfigFileName(context));
        if (file != null && file.exists()) {

            //文件里面的数据
            StringBuilder readString = new StringBuilder();

            BufferedReader reader = null;
            String current;

            try {
                reader = new BufferedReader(new FileReader(file));
                while ((current = reader.readLine()) != null) {
                    readString.append(current);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (!TextUtils.isEmpty(readString.toString())) {
                try {
                    return parseAccountList(CryptoUtils.decode(readString.toString(), folderName), getUserConfigFileName(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     *写入文件方式
     */
    private static void writeAccounts(Context context, ArrayList<ThirdSDKUserInfo> accountList) {
        try {
            File file = getConfigFile(getUserConfigFileName(context));
            if (file != null && file.exists()) {
                try (FileWriter fileWriter = new FileWriter(file.getAbsolutePath(), false)) {
                    String account = serializeAccounts(accountList, getUserConfigFileName(context));
                    if (!TextUtils.isEmpty(account)) {
                        fileWriter.write(CryptoUtils.encode(account, folderName));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件方式
     */
    private static void deleteAccountFile(Context context) {
        File file = getConfigFile(getUserConfigFileName(context));
        if (file != null) {
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取以前登陆的所有用户
     */
    public static ArrayList<ThirdSDKUserInfo> getAccounts(Context context) {
        //先从文件中找
        ArrayList<ThirdSDKUserInfo> list = readAccounts(context);
        if (list == null || list.isEmpty()) {
            //文件中没有则从Prefs找
            String accountData = ThirdSDKCommonDataConfig.getThirdSDKAccountData(context);
            if (!TextUtils.isEmpty(accountData)) {
                list = parseAccountList(CryptoUtils.decode(accountData, folderName), getUserConfigFileName(context));
            }
            if (list == null || list.isEmpty()) {
                list = new ArrayList<>();
            }
        }
        return list;
    }

    /**
     * 保存/更新登陆过的用户
     */
    public static void saveAccount(Context context, ThirdSDKUserInfo userData) {
        if (userData != null) {
            ArrayList<ThirdSDKUserInfo> list = getAccounts(context);
            boolean existed = false;
            int num =0;
            ThirdSDKUserInfo cache ;
            for (int i = 0; i < list.size(); i++) {
                cache = list.get(i);
                String uName = cache.getuName();
                if (uName.equals(userData.getuName())) {
                    existed = true;
                    cache.setvName(userData.getvName());
                    num =i;
                    if (!TextUtils.isEmpty(userData.getPwd())) {
                        cache.setPwd(userData.getPwd());
                    }
                }
            }
            if (!existed) {
                //列表中不存在这个用户，在列表最前添加。
                list.add(0, userData);
            } else {
                //存在这个用户，移到第一个
                cache = list.get(num);
                list.remove(num);
                list.add(0, cache);
            }
            //把读取到的列表写入文件中
            writeAccounts(context, list);

            // 再把账号保存到Prefs
            ThirdSDKCommonDataConfig.setThirdSDKAccountData(context, CryptoUtils.encode(serializeAccounts(list, getUserConfigFileName(context)), folderName));
        }
    }

    /**
     * 删除用户
     */
    public static void removeAccount(Context context, ThirdSDKUserInfo userData) {
        if (userData != null) {
            //获取以前登录过的用户
            ArrayList<ThirdSDKUserInfo> list = getAccounts(context);
            ArrayList<ThirdSDKUserInfo> resultList = new ArrayList<>();
            for (ThirdSDKUserInfo cache : list) {
                String uName = cache.getuName();
                if (!uName.equals(userData.getuName())) {
                    resultList.add(cache);
                }
            }
            writeAccounts(context, resultList);
            ThirdSDKCommonDataConfig.setThirdSDKAccountData(context, CryptoUtils.encode(serializeAccounts(resultList, getUserConfigFileName(context)), folderName));
        }
    }

    /**
     * 更新用户信息
     */
    public static void updateAccount(Context context, ThirdSDKUserInfo userData) {
        if (userData != null) {
            ArrayList<ThirdSDKUserInfo> list = getAccounts(context);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getuName().equals(userData.getuName()) || list.get(i).getvName().equals(userData.getvName())) {
                        list.get(i).setvName(userData.getvName());
                        list.get(i).setuName(userData.getuName());
                        if (!TextUtils.isEmpty(userData.getPwd())) {
                            list.get(i).setPwd(userData.getPwd());
                        }
                    }

                }
            }
            writeAccounts(context, list);
            ThirdSDKCommonDataConfig.setThirdSDKAccountData(context, CryptoUtils.encode(serializeAccounts(list, getUserConfigFileName(context)), folderName));
        }
    }

    /**
     * 清除账号
     */
    public static void clearAccounts(Context context) {
        deleteAccountFile(context);
        ThirdSDKCommonDataConfig.setThirdSDKAccountData(context, "");
    }


    /**
     * 获取游客账号文件名
     */
    private static String getVisitorConfigFileName() {
        return visitorConfigFileName + "." + configVersion;
    }

    /**
     * 读取游客文件
     */
    private static ArrayList<ThirdSDKUserInfo> readVisitors(Context context) {
        File file = getConfigFile(getVisitorConfigFileName());
        if (file != null && file.exists()) {

            //文件里面的数据
            StringBuilder readString = new StringBuilder();

            BufferedReader reader = null;
            String current;

            try {
                reader = new BufferedReader(new FileReader(file));
                while ((current = reader.readLine()) != null) {
                    readString.append(current);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (!TextUtils.isEmpty(readString.toString())) {
                try {
                    return parseVisitorList(CryptoUtils.decode(readString.toString(), folderName), getVisitorConfigFileName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 写入游客文件
     */
    private static void writeVisitor(Context context, ThirdSDKUserInfo visitorData) {
        if (visitorData != null) {
            //在保存游客信息之前，先把原有的删除
            deleteVisitorFile(context);
            ArrayList<ThirdSDKUserInfo> list = new ArrayList<>();
            list.add(visitorData);
            try {
                File file = getConfigFile(getVisitorConfigFileName());
                if (file != null && file.exists()) {
                    try (FileWriter fileWriter = new FileWriter(file.getAbsolutePath(), false)) {
                        String visitorStr = serializeVisitors(list, getVisitorConfigFileName());
                        if (!TextUtils.isEmpty(visitorStr)) {
                            fileWriter.write(CryptoUtils.encode(visitorStr, folderName));
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除游客文件
     */
    private static void deleteVisitorFile(Context context) {
        File file = getConfigFile(getVisitorConfigFileName());
        if (file != null) {
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static ThirdSDKUserInfo getVisitor(Context context) {
        ArrayList<ThirdSDKUserInfo> list = readVisitors(context);
        if (list == null || list.isEmpty()) {
            String visitorData = ThirdSDKCommonDataConfig.getThirdSDKVisitorData(context);
            if (!TextUtils.isEmpty(visitorData)) {
                list = parseVisitorList(CryptoUtils.decode(visitorData, folderName), getVisitorConfigFileName());
            }
        }
        if (list != null && !list.isEmpty()) {//目前游客账号只保存一个，所以默认第一个。
            return list.get(0);
        }
        return null;
    }

    public static void saveVisitor(Context context, ThirdSDKUserInfo visitor) {
        if (visitor != null) {
            //写入游客文件中
            writeVisitor(context, visitor);
            //再把游客账号保存到Prefs
            ThirdSDKCommonDataConfig.setThirdSDKVisitorData(context, "");
            ArrayList<ThirdSDKUserInfo> list = new ArrayList<>();
            list.add(visitor);
            ThirdSDKCommonDataConfig.setThirdSDKVisitorData(context, CryptoUtils.encode(serializeVisitors(list, getVisitorConfigFileName()), folderName));
        }
    }

    /**
     * 清空游客信息
     */
    public static void clearVisitor(Context context) {
        deleteVisitorFile(context);
        ThirdSDKCommonDataConfig.setThirdSDKVisitorData(context, "");
    }

    /**
     * 同时获取正常账号和游客
     */
    public static ArrayList<ThirdSDKUserInfo> getAllAccounts(Context context) {
        ArrayList<ThirdSDKUserInfo> list = getAccounts(context);
        if (getVisitor(context) != null) {
            list.add(getVisitor(context));
        }
        return list;
    }

    /**
     * 清除所有账号和游客
     */
    public static void clearAll(Context context) {
        clearAccounts(context);
        clearVisitor(context);
    }
}
