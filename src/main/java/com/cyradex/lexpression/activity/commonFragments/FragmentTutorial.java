/*
 * Shows one tutorial image chosen by drawable id. The id passes through newInstance, is stored in
 * the fragment arguments and is read back when the view is created, and a spacer view is hidden
 * only on the first tutorial page.
 */
package com.cyradex.lexpression.activity.commonFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyradex.lexpression.activity.R;

public class FragmentTutorial extends Fragment {
    private int tutorialImageID;

    public static FragmentTutorial newInstance(int tutorialImageID) {
        FragmentTutorial fragmentTutorial = new FragmentTutorial();
        fragmentTutorial.tutorialImageID = tutorialImageID;
        // Also kept in the arguments, which a fragment that the system rebuilds still has.
        Bundle arguments = new Bundle();
        arguments.putInt("tutorialImageID", tutorialImageID);
        fragmentTutorial.setArguments(arguments);

        return fragmentTutorial;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading the arguments rather than trusting the field gives the right image also to a
        // fragment that the system re-creates through its no-argument constructor, whose field
        // starts at 0.
        this.tutorialImageID = getArguments().getInt("tutorialImageID");

        View root = inflater.inflate(R.layout.fragment_tutorial_image, container, false);

        View dummyView = root.findViewById(R.id.dummyView);
        if (this.tutorialImageID == R.drawable.tuto_1) {
            dummyView.setVisibility(View.GONE);
        }

        ImageView tutorialImage = (ImageView) root.findViewById(R.id.tutorialImage);
        tutorialImage.setImageResource(this.tutorialImageID);

        return root;
    }
}
