/*
 * Appends log lines to files in a Logs folder under the app's external files directory. init must
 * be called first to set that folder; without it, every write logs an error and is dropped. The
 * five level methods add a "----" suffix to the tag and forward to writeToFile, but only when
 * DEBUG_FLAG is true.
 */
package norralin.preparepay.base;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogToFile {

    /**
     * A compile-time false constant, so the level methods currently write nothing at all.
     */
    public static final boolean DEBUG_FLAG = false;

    private static String TAG = "zyz_log";

    private static String logPath = null;

    private static final char VERBOSE = 'v';

    private static final char DEBUG = 'd';

    private static final char INFO = 'i';

    private static final char WARN = 'w';

    private static final char ERROR = 'e';

    /**
     * The same pattern is used for the file name and for the line prefix, giving second-level
     * resolution.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);

    public static void init(Context context) {
        // Sets the folder once. Until this runs, logPath stays null and writeToFile refuses to
        // write.
        logPath = LogToFile.getFilePath(context) + "/Logs";
    }

    private static String getFilePath(Context context) {
        return context.getExternalFilesDir(null).getPath();
    }

    public static void v(String tag, String msg) {
        if (DEBUG_FLAG) {
            writeToFile(VERBOSE, tag + "----", msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG_FLAG) {
            writeToFile(DEBUG, tag + "----", msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG_FLAG) {
            writeToFile(INFO, tag + "----", msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG_FLAG) {
            writeToFile(WARN, tag + "----", msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG_FLAG) {
            writeToFile(ERROR, tag + "----", msg);
        }
    }


    private static void writeToFile(char type, String tag, String msg) {

        if (logPath == null) {
            Log.e(TAG, "logPath == null ，未初始化LogToFile");
            return;
        }
        // The file name includes the current second, so calls within the same second append to the
        // same file and each new second starts a new file.
        String fileName = logPath + "/log_" + dateFormat.format(new Date()) + ".log";
        // This second format call reads the clock again, so near a second boundary the line's
        // timestamp can differ from its file name.
        String log = dateFormat.format(new Date()) + " " + type + " " + tag + " " + msg + "\n";

        File path = new File(logPath);
        // Creates any missing parent folders before opening the file.
        if (!path.exists()) path.mkdirs();

        BufferedWriter bufferedWriter = null;
        try {
            // The true flag opens the file in append mode, so earlier lines in the same file are
            // kept.
            FileOutputStream fileOutputStream = new FileOutputStream(fileName, true);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            bufferedWriter.write(log);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
