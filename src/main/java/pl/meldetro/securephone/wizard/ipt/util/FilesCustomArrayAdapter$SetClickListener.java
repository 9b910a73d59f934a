/*
 * Handles a tap on one file-list row: directories are entered and reported through IPathCallback,
 * while files are reported through the file-chosen listener with a root-relative path.
 */
package pl.meldetro.securephone.wizard.ipt.util;

import android.view.View;
import android.widget.Toast;

import java.io.File;
import pl.meldetro.securephone.R;

class FilesCustomArrayAdapter$SetClickListener implements View.OnClickListener {
    final FilesCustomArrayAdapter adapter;

    private int position;

    public FilesCustomArrayAdapter$SetClickListener(FilesCustomArrayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clearing first leaves the tapped row as the only highlighted one.
        adapter.resetSelections();
        adapter.selectedStates.set(position, true);
        adapter.notifyDataSetChanged();

        File file = new File(adapter.files.get(position).getPath());

        if(file.isDirectory()) {
            adapter.pathCallback.onPathChosen(file.getAbsolutePath());
            adapter.selectedPath = null;

            if(file.canRead()) {
                // browseTo also moves the shared explorer's current directory; a "../" entry
                // carries the parent path, so it lands here too.
                adapter.files = adapter.fileExplorer.browseTo(file, adapter.fileTypes);
                adapter.resetSelections();
                adapter.notifyDataSetChanged();
            } else {
                adapter.makeToast(file.getName() + adapter.activity.getResources().getString(R.string.select_file_folder_acess_danied), Toast.LENGTH_SHORT).show();
            }
        } else {
            // replaceFirst treats the root path as a regex; for root /sdcard, /sdcard/certs/a.pfx
            // becomes certs/a.pfx.
            adapter.selectedPath = adapter.files.get(position).getPath().replaceFirst(adapter.fileExplorer.rootDir + "/", "");
            adapter.selectedPosition = position;
            adapter.fileChosenListener.onFileChosen(adapter.selectedPath);
        }
    }
}
