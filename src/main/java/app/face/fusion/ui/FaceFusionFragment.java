package app.face.fusion.ui;

import androidx.fragment.app.Fragment;

/**
 * The face fusion page. Only its shared suppression flag is built: the home screen sets it when it
 * goes away.
 */
public class FaceFusionFragment extends Fragment {

    /** Set by the home screen on destroy; the fusion page that reads it is not in the tree. */
    public static boolean isSuppressed;
}
