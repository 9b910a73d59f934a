/*
 * Binds a list of AvailableFile entries to rows of a file-picker list, highlighting at most one
 * selected row. Each row's name view gets a click listener that reads and rewrites this adapter's
 * package-visible state (files, selectedStates, selectedPath, selectedPosition). The listener
 * navigates through a FileExplorer singleton rooted at external storage. The fileChosenListener
 * must be set through setOnFileChosenListener before a file row is tapped, because the listener
 * calls it without a null check.
 */
package pl.meldetro.securephone.wizard.ipt.util;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Vector;
import pl.meldetro.securephone.R;

public class FilesCustomArrayAdapter extends ArrayAdapter {
    Activity activity;
    List<FileExplorer$AvailableFile> files;
    /**
     * One flag per row index; true marks the highlighted row.
     */
    Vector<Boolean> selectedStates;
    FileExplorer fileExplorer;

    String selectedPath;

    /**
     * Stays -1 until a file row is chosen.
     */
    int selectedPosition;
    final IPathCallback pathCallback;

    FilesCustomArrayAdapter$OnFileChosenListener fileChosenListener;
    FileExplorer$SUPPORTED_FILE_TYPES fileTypes;

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    public void setOnFileChosenListener(FilesCustomArrayAdapter$OnFileChosenListener callback){
        this.fileChosenListener = callback;
    }

    public FilesCustomArrayAdapter(Activity activity, List<FileExplorer$AvailableFile> files, IPathCallback callback, FileExplorer$SUPPORTED_FILE_TYPES fileTypes) {
        // row layout
        super(activity, R.layout.file_explorer_row, files);
        this.files = files;
        this.activity = activity;
        selectedStates = new Vector<>();
        // Must follow the files assignment, because resetSelections sizes the vector from files.
        resetSelections();
        // Only the first getInstance call fixes the root; later calls return the same explorer
        // whatever directory they pass.
        fileExplorer = FileExplorer.getInstance(Environment.getExternalStorageDirectory());
        this.selectedPath = null;
        this.selectedPosition = -1;

        // notified when a directory is chosen
        this.pathCallback = callback;
        this.fileTypes = fileTypes;
    }

    /** cleans the selection vector */
    protected void resetSelections() {
        selectedStates.clear();
        // The loop adds files.size() + 1 entries, so every row index has a flag.
        for(int i=0; i <= files.size(); i++) { selectedStates.add(false);}
    }

    @Override
    public int getCount() {
        return this.files.size();
    }
    public FileExplorer$AvailableFile getFile(int position) {
        return this.files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public View getView(int position, View view, ViewGroup convertView) {
        FilesCustomArrayAdapter$ViewHolder holder;
        if(view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated without a parent; the holder is stored as the tag so recycled views skip
            // findViewById.
            view = inflater.inflate(R.layout.file_explorer_row, null);

            holder = new FilesCustomArrayAdapter$ViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.file_name);
            holder.container = (LinearLayout) view.findViewById(R.id.file_name_layout);
            view.setTag(holder);
        } else {
            holder = (FilesCustomArrayAdapter$ViewHolder) view.getTag();
        }

        String name = this.files.get(position).getName();
        holder.nameView.setText(name);

        // A fresh listener is attached on every bind because a recycled view may show a different
        // position.
        holder.nameView.setOnClickListener(new FilesCustomArrayAdapter$SetClickListener(this, position));

        // highlight the selected row
        if(this.selectedStates.get(position)) {
            holder.container.setBackgroundResource(R.drawable.dropdown_select);
        } else {
            holder.container.setBackgroundResource(android.R.color.transparent);
        }
        return view;
    }

    final Toast makeToast(String text, int length) {
        return Toast.makeText(getContext(), text, length);
    }
}
