package app.face.fusion.ui;

import androidx.fragment.app.Fragment;

/**
 * The face fusion page. Only its shared suppression flag is built: the home screen sets it when it
 * goes away.
 */
public class FaceFusionFragment extends Fragment {

    /** Set by the home screen on destroy; read by the fusion page. */
    public static boolean isSuppressed;
}
