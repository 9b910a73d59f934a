/*
 * Filters directory listings for FileExplorer.listCertificateFiles: names with an extension of the
 * chosen file type pass only under the size limit, and other names pass only if they are
 * directories.
 */
package pl.meldetro.securephone.wizard.ipt.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public class FileExplorer$CertificateFilter implements FilenameFilter {
    /** last scanned file */
    File lastFile;
    final FileExplorer explorer;
    private String extensions;

    public FileExplorer$CertificateFilter(FileExplorer fileExplorer, FileExplorer$SUPPORTED_FILE_TYPES fileTypes) {
        this.explorer = fileExplorer;
        if (fileTypes == FileExplorer$SUPPORTED_FILE_TYPES.PFX) {
            extensions = "pfx|p12";
        } else if (fileTypes == FileExplorer$SUPPORTED_FILE_TYPES.CER) {
            extensions = "cer";
        } else {
            extensions = "pfx|p12|cer|crt";
        }
    }

    @Override
    public boolean accept(File dir, String fileName) {
        this.lastFile = new File(dir.getAbsolutePath() + "/" + fileName);
        // Pattern.matches needs the whole name to match and is case-sensitive, so a.p12 passes but
        // a.P12 or a.cer.bak do not.
        if(Pattern.matches(".*\\.(" + extensions + ")", fileName)){
            //check file size
            long fileSizeKb = lastFile.length() / 1024;
            // Integer division: 205,823 bytes gives 200 and passes, 205,824 bytes gives 201 and is
            // rejected.
            return !(fileSizeKb > 200.0);
        }
        else {
            return lastFile.isDirectory();
        }
    }
}
