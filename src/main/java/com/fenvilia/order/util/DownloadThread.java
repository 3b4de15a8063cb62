/*
 * Downloads one URL into a file on a background-priority thread and reports progress and outcome
 * as Handler messages whose what is one of the four status constants. run calls download, which
 * streams the body in 1 KB chunks and sends a percentage after each one; cancel sets a volatile
 * flag that setResult checks, turning the next report into a single DOWNLOAD_ERR and ending the
 * loop through errorOccur.
 */
package com.fenvilia.order.util;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {

  private String dUrl;
  private File dFile;

  /**
   * Used as an estimated size when the server sends no Content-Length, so percentages can still be
   * computed.
   */
  private static final int DEFAULT_FILE_LEN = 35000000;
  public static final int DOWNLOADING = 0;
  public static final int DOWNLOAD_ERR = -1;
  public static final int DOWNLOAD_OK = 1;
  public static final int NETWORK_ERR = -2;

  // 下载进度和结果通过Handler回传
  private Handler dHandler = new Handler();
  private  boolean errorOccur = false;

  public DownloadThread(String url, File file, Handler handler) {
    dUrl = url;
    dFile = file;
    dHandler = handler;
  }

  @Override
  public void run() {
    super.run();
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    try {
      download();
    } catch (Exception e) {
      setResult(DOWNLOAD_ERR, "");
    }
  }

  private void download() throws Exception {
    URL myUrl = new URL(dUrl);
    HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
    conn.setConnectTimeout(30 * 1000);
    conn.setRequestProperty("User-agent", "Mozilla/4.0");
    conn.setRequestProperty("Connection", "Keep-Alive");
    conn.setRequestProperty("Charset", "UTF-8");
    conn.setRequestMethod("GET");
    conn.setRequestProperty("Content-type", "application/vnd.android" + ".package-archive");
    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
      if (dFile.exists()) {
        dFile.delete();
      }
      InputStream is = conn.getInputStream();
      FileOutputStream fos = new FileOutputStream(dFile);
      int count = conn.getContentLength();
      if (count == -1)
        count = DEFAULT_FILE_LEN;
      byte[] buf = new byte[1024];
      int len;
      int readed = 0;
      while ((len = is.read(buf)) != -1) {
        if(errorOccur)
          break;
        fos.write(buf, 0, len);
        readed += len;
        float rate = (float) readed / (float) count * 100;
        String rateStr = rate + "";
        // Sends only the integer part of the percentage as text: 512,000 of 1,024,000 bytes gives
        // 50.0 and the string 50.
        setResult(DOWNLOADING, rateStr.substring(0, rateStr.indexOf(".")));
      }
      if(!errorOccur)
        fos.flush();
      is.close();
      fos.close();
      setResult(DOWNLOAD_OK, "");
    } else {
      setResult(NETWORK_ERR, "");
    }
  }

  private void setResult(int what, String descri) {
    Message msg = dHandler.obtainMessage();
    // After cancel, the first report becomes DOWNLOAD_ERR and sets errorOccur; every later report,
    // including the final DOWNLOAD_OK, returns without sending, so the handler sees one error and
    // nothing after it.
    if(!shutdownRequested){
      msg.what = what;
      if (msg.what == DOWNLOADING) {
        msg.obj = descri;
      }
    }
    else {
      if (errorOccur) return;
      msg.what = DOWNLOAD_ERR;
      errorOccur = true;
    }
    dHandler.sendMessage(msg);
  }

  // 杀死线程
  private volatile boolean shutdownRequested = false;

  public void cancel() {
    shutdownRequested = true;
    this.interrupt();

  }
}
