/*
 * Encrypts and decrypts strings with DES through the javax.crypto API, carrying the cipher bytes
 * as Base64 text. The public String methods convert to and from bytes with the platform default
 * charset and Base64, then call the private byte-array pair, which rebuild the key from the
 * password bytes on every call. decrypt(String) uses the class's fixed key, so any text it reads
 * must have been encrypted with that same key. main round-trips a sample JSON document with a
 * literal password and prints both results.
 */
package com.fenvilia.order.util;

import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {

  /** 算法名称 */
  private final static String DES = "DES";
  private static final String mKey="YOUR_DES_KEY";

  /**
   * Entry point for running the round trip by hand; nothing in the class calls it.
   */
  public static void main(String[] args) throws Exception {
    String source = "{\n" +
            "    \"state\": \"1\",\n" +
            "    \"msg\": \"查询成功\",\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"start_station_name\": \"汉口\",\n" +
            "            \"arrive_time\": \"1548111600000\",\n" +
            "            \"station_train_code\": \"G520\",\n" +
            "            \"station_name\": \"汉口\",\n" +
            "            \"train_class_name\": null,\n" +
            "            \"service_type\": null,\n" +
            "            \"start_time\": \"1548111600000\",\n" +
            "            \"stopover_time\": \"发站\",\n" +
            "            \"end_station_name\": null,\n" +
            "            \"station_no\": \"1\",\n" +
            "            \"enabled\": false,\n" +
            "            \"status\": \"正点\",\n" +
            "            \"lateInfo\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"start_station_name\": null,\n" +
            "            \"arrive_time\": \"1548118200000\",\n" +
            "            \"station_train_code\": \"G520\",\n" +
            "            \"station_name\": \"郑州东\",\n" +
            "            \"train_class_name\": null,\n" +
            "            \"service_type\": null,\n" +
            "            \"start_time\": \"1548118380000\",\n" +
            "            \"stopover_time\": \"3\",\n" +
            "            \"end_station_name\": null,\n" +
            "            \"station_no\": \"2\",\n" +
            "            \"enabled\": false,\n" +
            "            \"status\": \"正点\",\n" +
            "            \"lateInfo\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"start_station_name\": null,\n" +
            "            \"arrive_time\": \"1548123300000\",\n" +
            "            \"station_train_code\": \"G520\",\n" +
            "            \"station_name\": \"石家庄\",\n" +
            "            \"train_class_name\": null,\n" +
            "            \"service_type\": null,\n" +
            "            \"start_time\": \"1548123480000\",\n" +
            "            \"stopover_time\": \"3\",\n" +
            "            \"end_station_name\": null,\n" +
            "            \"station_no\": \"3\",\n" +
            "            \"enabled\": false,\n" +
            "            \"status\": \"正点\",\n" +
            "            \"lateInfo\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"start_station_name\": null,\n" +
            "            \"arrive_time\": \"1548127560000\",\n" +
            "            \"station_train_code\": \"G520\",\n" +
            "            \"station_name\": \"北京西\",\n" +
            "            \"train_class_name\": null,\n" +
            "            \"service_type\": null,\n" +
            "            \"start_time\": \"1548127560000\",\n" +
            "            \"stopover_time\": \"到站\",\n" +
            "            \"end_station_name\": null,\n" +
            "            \"station_no\": \"4\",\n" +
            "            \"enabled\": false,\n" +
            "            \"status\": \"正点\",\n" +
            "            \"lateInfo\": null\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    String result = encrypt(source,"12345678");
    System.err.println(result);
    // The second encryption feeds decrypt with the same password, so the printed text should match
    // source.
    String enc = encrypt(source,"12345678");
    String dec = decrypt(enc,"12345678");
    System.err.println(dec);
  }

  /**
   *采用 DES 算法加密数据
   * @param plainText 明文数据
   * @param password  密码
   */
  public static String encrypt(String plainText,String password) throws Exception{
    byte[] bytes = null;
    // getBytes uses the platform default charset, and decrypt turns the bytes back with new
    // String, so both sides need the same default charset for non-ASCII text such as the Chinese
    // in main.
    bytes = encrypt(plainText.getBytes(),password.getBytes());
    // Base64.DEFAULT wraps long output with line breaks; decode with the same flag accepts them,
    // so strings from here round-trip through decrypt.
    return Base64.encodeToString(bytes, Base64.DEFAULT);
  }

  /**
   * 使用默认密钥解密字符串
   *
   * @param data 解密的字符串
   * @return String 解密后的字符串
   */
  public static String decrypt(String data) throws Exception {
    return decrypt(data, mKey);
  }

  /**
   * 解密采用 DES 算法；传入null时返回null
   * @param data 解密的字符串
   * @param secretKey 密钥
   * @return String 解密后的字符串
   */
  public static String decrypt(String data, String secretKey) throws IOException, Exception {
    // Null input returns null instead of throwing; other invalid input reaches the Base64 decoder
    // or the cipher and throws there.
    if (data == null) {
      return null;
    }
    byte[] buf = Base64.decode(data, Base64.DEFAULT);
    // The key must give at least eight bytes, since DESKeySpec reads only the first eight and
    // throws when there are fewer.
    byte[] bt = decrypt(buf, secretKey.getBytes());
    return new String(bt);
  }

  /**
   *采用 DES 算法加密数据
   * @param data 加密数据
   * @param key  密码
   */
  private static byte[] encrypt(byte[] data, byte[] key)throws Exception {
    // DES Security Random 源
    SecureRandom sr = new SecureRandom();
    // DESKeySpec 对象
    DESKeySpec desKey = new DESKeySpec(key);
    // 创建一个密匙工厂，然后用它把 DESKeySpec 转换成
    // SecretKeyFactory 对象
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
    // 将DESKeySpec 对象转换成 SecretKey 对象
    SecretKey securekey = keyFactory.generateSecret(desKey);
    // Cipher对象实际完成加密操作
    Cipher cipher = Cipher.getInstance(DES);
    // 用密匙初始化 Cipher 对象
    cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
    // 正式执行加密操作
    return cipher.doFinal(data);
  }

  /**
   * 解密DES算法
   * @param data data
   * @param key  password
   */
  private static byte[] decrypt(byte[] data, byte[] key) throws Exception {
    // DES 算法要求有一个可信任的随机数源
    SecureRandom sr = new SecureRandom();
    // 创建一个DESKeySpec对象
    DESKeySpec dks = new DESKeySpec(key);
    // 创建一个密匙工厂
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
    // 将DESKeySpec对象转换成SecretKey对象
    SecretKey securekey = keyFactory.generateSecret(dks);
    // Cipher对象实际完成解密操作
    Cipher cipher = Cipher.getInstance(DES);
    // 用密匙初始化Cipher对象
    cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
    // 真正开始解密操作
    return cipher.doFinal(data);
  }
}
