package pl.meldetro.securephone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass. Represents an object in the collection.
 */
public class MainActivity$ScreenSlidePageFragment extends SherlockFragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout resource that'll be returned
        ViewGroup rootView = (ViewGroup) inflater.inflate( R.layout.viewpager_main_page, container, false);


        return rootView;
    }
}
