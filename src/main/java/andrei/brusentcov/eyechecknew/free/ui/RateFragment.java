/*
 * Shows the rate prompt: a message with the app name filled in and two buttons whose clicks go to
 * the same listener class, told apart by 0 or 1.
 */
package andrei.brusentcov.eyechecknew.free.ui;

import andrei.brusentcov.eyecheck.free.R;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Fragment;
import unnamed.RateClickListener;

public class RateFragment extends Fragment {
    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_rate, container, false);
        Button btnRate = fragmentView.findViewById(R.id.btnRate);
        Button btnCancelRate = fragmentView.findViewById(R.id.btnCancelRate);
        TextView txtRateMessage = fragmentView.findViewById(R.id.txtRateMessage);

        Resources res = getContext().getResources();
        String msg = res.getString(R.string.rate_message);
        // Every "+app_name+" in the message is replaced with the app_name string; a message
        // without the placeholder is shown unchanged.
        txtRateMessage.setText(msg.replace("+app_name+", res.getString(R.string.app_name)));
        // Each listener is given this fragment along with its own mode number.
        btnRate.setOnClickListener(new RateClickListener(this, 0));
        btnCancelRate.setOnClickListener(new RateClickListener(this, 1));
        return fragmentView;
    }
}
