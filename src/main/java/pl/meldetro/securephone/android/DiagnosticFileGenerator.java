/*
 * Writes the device log lines that belong to one process into a file on external storage. generate
 * runs a shell pipeline that filters the logcat dump by the process's ps entry, then copies the
 * output into the named file. Any I/O failure becomes a plain Exception.
 */
package pl.meldetro.securephone.android;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiagnosticFileGenerator {

    private final String processName;
    private final String fileName;

    public DiagnosticFileGenerator(String processName, String fileName) {
        this.processName = processName;
        this.fileName = fileName;
    }

    /**
     * @return generated file
     * @throws Exception on error
     */
    public File generate() throws Exception {
        // The IOException's stack trace is printed, and the new Exception carries only a generic
        // message with no cause attached.
        try {
            return dumpLogcat();
        } catch (IOException e) {
            e.printStackTrace();
            throw new Exception("Generating diagnostic file failed");
        }
    }

    private File dumpLogcat() throws IOException {
        // logcat -d dumps the current buffer and exits, and -v time prefixes each line with a
        // timestamp. The inner backtick pipeline takes characters 10 to 15 of the ps lines
        // matching the process name and uses them as the grep pattern.
        String cmd = "logcat -d -v time | grep `adb shell ps | grep " +
                escapeDots(processName) + " | cut -c10-15`";
        // Passing the line to sh -c lets the shell interpret the pipes and backticks, which exec
        // with a plain command string would not do.
        Process p = Runtime.getRuntime().exec(new String[]{"sh", "-c", cmd});
        InputStream is = p.getInputStream();
        try {
            File file = new File(Environment.getExternalStorageDirectory() + "/" + fileName);
            // createNewFile leaves an existing file alone, but the FileOutputStream opened next
            // truncates it, so each run replaces the previous dump.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                copyStream(is, fos);
            } finally {
                fos.close();
            }
            return file;
        } finally {
            is.close();
            p.getOutputStream().close();
            p.getErrorStream().close();
            p.destroy();
        }
    }

    private String escapeDots(String text) {
        // Dots are regex wildcards for grep, so a name like a.b becomes a\.b and matches only the
        // literal name.
        return text.replace(".", "\\.");
    }

    private void copyStream(InputStream is, OutputStream os) throws IOException {
        byte buffer[] = new byte[10 * 1024];
        while (true) {
            int read = is.read(buffer);
            if (read == -1) {
                break;
            }
            os.write(buffer, 0, read);
        }
    }

}
