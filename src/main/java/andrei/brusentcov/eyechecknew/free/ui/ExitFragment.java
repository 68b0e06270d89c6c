/*
 * Finishes the host activity as soon as this fragment is attached, so showing it closes that
 * screen.
 */
package andrei.brusentcov.eyechecknew.free.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.Fragment;

public class ExitFragment extends Fragment {
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        getActivity().finish();
    }
}
