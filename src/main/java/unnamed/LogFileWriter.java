/*
 * Appends formatted, timestamped log lines to a text file under the public Downloads folder, but
 * only while debug mode is on. Each line goes to a lazily created single-thread executor, so
 * writes run off the caller's thread, one at a time, in submission order. On Android 10 and later
 * the file is reached through a MediaStore Uri and rewritten as its old content plus the new line.
 * Older versions append to a File path directly. fileName is built once at class load from the
 * current time, so every load of the class writes its own file.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
    // 定义最大日志文件大小为512MB
    public static final long maxFileSize = 512 * 1024 * 1024;
    // 定义文件名格式
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
            + StringDecoder.decode(new byte[]{}, new byte[]{});
    // 定义文件保存路径
    private static final String downloadPath = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys.sdkCipherIv +
            File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    // 定义缓冲区大小
    private static final int bufferSize = 512 * 1024;
    // 定义线程池执行器
    private static ExecutorService executor;

    // 获取当前时间戳的方法
    private static String getTimestamp() {
        //定义当前时间戳
        long currTime = System.currentTimeMillis();
        // 如果是毫秒时间戳(13位)，直接使用;如果是秒时间戳(10位)，转换为毫秒
        if (String.valueOf(currTime).length() < 13) {
            // A value with fewer than 13 digits is treated as seconds. For example, 1,000,000,000
            // becomes 1,000,000,000,000 ms before formatting.
            currTime = currTime * 1000L;
        }
        // 定义时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 格式化时间
        return sdf.format(new Date(currTime));
    }

    // 添加日志到文件的方法
    public static void appendLog(String tag, String message) {
        // 判断是否开启日志记录
        if (!DebugFlags2.isDebugEnabled()) {
            // With debug off nothing is queued and the executor is never created.
            return;
        }
        // 在后台线程中执行日志写入操作
        writeLogInBackground(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    // 获取文件大小
    private static long getFileSize(File file) {
        // 如果不是文件，返回-1
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        // 返回文件当前的大小(字节)
        return file.length();
    }

    // 在单线程中写入日志
    private static void writeLogInBackground(String level, String tag, String message) {
        // 如果执行器为空，创建新的单线程池
        if (executor == null) {
            // Created on first use and kept afterwards. Being single-threaded, it runs queued
            // writes strictly one after another.
            executor = Executors.newSingleThreadExecutor();
        }
        // 在线程池中执行文件写入操作
        executor.execute(() -> {
            //Android 10 及以上通过 Uri 读写文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // fileName is passed for both name arguments, together with the Downloads
                // subfolder path. A null Uri drops this line silently.
                Uri uri = MediaStoreHelper.getFileUri(fileName, fileName,
                        downloadPath, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (uri != null) {
                    //获取uri指向的文件的OutputStream
                    ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
                    InputStreamReader isr = null;
                    OutputStreamWriter osw = null;
                    try {
                        // Existing content is read here so it can be written back ahead of the new
                        // line.
                        InputStream is = contentResolver.openInputStream(uri);
                        // 如果文件存在且可读，获取文件大小，如果小于最大文件大小,获取文件输入流
                        if (is != null && is.available() < maxFileSize) {
                            // Old content is kept only when available() reports less than
                            // maxFileSize (536,870,912 bytes). Otherwise isr stays null and the
                            // file ends up holding just the new line.
                            isr = new InputStreamReader(is, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            //ignore
                        }
                    }
                    //不论是否有 inputStream,都要获取文件的 OutputStream
                    try {
                        // If the output cannot be opened, osw stays null and the line is dropped
                        // without any report.
                        osw = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        //ignore
                    }

                    if (osw != null) {
                        // The pattern receives timestamp, level, tag and message in that order.
                        String si = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), level, tag, message);
                        try {
                            char[] buffer = new char[bufferSize];
                            if (isr != null) {
                                int length = 0;
                                // Old text is copied back in chunks of up to bufferSize (524,288)
                                // chars before the new line is written, so the new line lands at
                                // the end.
                                while ((length = isr.read(buffer)) != -1) {
                                    osw.write(buffer, 0, length);
                                }
                            }
                            osw.write(si);
                        } catch (IOException e) {
                        } finally {
                            try {
                                // osw is closed before isr, and closing it flushes the buffered
                                // stream through to the Uri.
                                osw.close();
                            } catch (IOException e) {
                                //ignore
                            }
                            if (isr != null) {
                                try {
                                    isr.close();
                                } catch (IOException e) {
                                    //ignore
                                }
                            }
                        }
                    }
                }
            } else {
                // 获取日志文件路径并构造文件对象
                File file = new File(Environment.getExternalStorageDirectory() + File.separator +
                        Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys.sdkCipherIv +
                        File.separator + fileName);
                // 如果文件存在且大于最大文件大小，删除文件
                if (file.exists() && getFileSize(file) > maxFileSize) {
                    // On this path an oversized file is deleted outright, so the next write starts
                    // a fresh one. getFileSize returns -1 for non-files, which never exceeds the
                    // limit.
                    FileUtils.delete(file);
                }
                // 构造日志内容并追加到文件末尾
                String si = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), level, tag, message);
                // true selects append mode, so earlier lines stay in place.
                FileIOUtils.writeFileFromString(file, si, true);
            }
        });
    }
}
