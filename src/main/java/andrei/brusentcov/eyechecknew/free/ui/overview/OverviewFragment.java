/*
 * Builds the home overview as four lines of text plus a button that starts an eye check. The lines
 * show the latest exam scores, the reminder setting, whether the eye exercises app (free or pro)
 * is installed, and an offer of the pro version, which is hidden in the pro build. For each line a
 * plain text and a link text go to LinkSpan.apply together with a LinkSpan holding the listener to
 * run. The data comes from HistoryStore, ReminderStorage and package manager lookups made while
 * the view is built.
 */
package andrei.brusentcov.eyechecknew.free.ui.overview;

import andrei.brusentcov.eyecheck.b.PackageNames;
import andrei.brusentcov.eyecheck.free.R;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;
import java.util.Locale;

import unnamed.ExternalLinkListener;
import unnamed.Fragment;
import unnamed.HistoryRecord;
import unnamed.HistoryStore;
import unnamed.InstallClickListener;
import unnamed.LinkSpan;
import unnamed.OverviewClickListener;
import unnamed.ReminderStorage;
import unnamed.RunEyeCheckListener;

public class OverviewFragment extends Fragment {
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_overview, container, false);
        AppCompatTextView txtLastExamResults = fragmentView.findViewById(R.id.txtLastExamResults);
        AppCompatTextView txtReminderInfo = fragmentView.findViewById(R.id.txtReminderInfo);

        HistoryStore history = new HistoryStore(getContext());
        // Only the newest record is requested; an empty list means no exam yet, and the results
        // line is then hidden entirely.
        List<HistoryRecord> lastExamResult = history.loadLatest(1);
        HistoryRecord examResult = lastExamResult.size() ==  0 ? null : lastExamResult.get(0);

        @NonNull Context context = fragmentView.getContext();
        if (examResult == null) {
            txtLastExamResults.setVisibility(View.GONE);
        } else {
            txtLastExamResults.setVisibility(View.VISIBLE);
            Locale locale = Locale.ENGLISH;
            String fmt = context.getString(R.string.last_eye_check_mask);
            long leftPercent = examResult.leftScore;
            // Scores above zero print as a percentage and anything else as "--"; for example,
            // leftScore 85 and rightScore 0 give "85%" and "--".
            String leftStr = leftPercent > 0 ? String.format("%d%%", leftPercent) : "--";
            long rightPercent = examResult.rightScore;
            String rightStr = rightPercent > 0 ? String.format("%d%%", rightPercent) : "--";

            // The mask is filled with Locale.ENGLISH, and a trailing space separates the results
            // from the show-history link text.
            String text = String.format(locale, fmt, leftStr, rightStr) + " ";
            String show_history_text = context.getString(R.string.show_history);
            LinkSpan.apply(
                    txtLastExamResults,
                    text,
                    show_history_text,
                    new LinkSpan(
                            1,
                            new OverviewClickListener(this, 0)
                    )
            );
        }

        String prefText = context.getString(R.string.menu_reminder);
        // The reminder line is always shown: the stored reminder's own description followed by a
        // change link.
        String text = prefText + ": "+ ReminderStorage.load(context).describe(context);
        String change_text = ". " + context.getString(R.string.change);
        LinkSpan.apply(
                txtReminderInfo,
                text,
                change_text,
                new LinkSpan(
                        1,
                        new OverviewClickListener(this, 1)
                )
        );

        AppCompatTextView txtEyeExercisesInfo = fragmentView.findViewById(R.id.txtEyeExercisesInfo);
        PackageManager packageManager = context.getPackageManager();

        boolean eyeExercisesInstalled = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the next line means the package is present.
            packageManager.getPackageInfo(PackageNames.EXERCISES_APP, 0);
            eyeExercisesInstalled = true;
        } catch (PackageManager.NameNotFoundException ignore) {}
        boolean eyeExercisesProInstalled = false;
        try {
            packageManager.getPackageInfo(PackageNames.EXERCISES_PRO_APP, 0);
            eyeExercisesProInstalled = true;
        } catch (PackageManager.NameNotFoundException ignore) {}

        // From here on the flag means either edition is installed, while the pro flag still picks
        // the branch below.
        eyeExercisesInstalled = eyeExercisesInstalled || eyeExercisesProInstalled;

        String eyeExercisesTitle = context.getString(R.string.eye_exercises_name);
        String status = eyeExercisesInstalled ? context.getString(R.string.installed) : context.getString(R.string.not_installed);
        text = eyeExercisesTitle + ": " + status + ". ";
        String installButtonText = eyeExercisesInstalled ? context.getString(R.string.open) : context.getString(R.string.install_will_open_in_market);

        LinkSpan eyeExercisesLinkSpan;

        // Pro is checked first, so with both editions installed the listener gets mode 0. With
        // only the free one installed it gets mode 1. With neither, the link goes to an external
        // link listener with 2 and the text offers an install.
        if (eyeExercisesProInstalled) {
            eyeExercisesLinkSpan = new LinkSpan(1, new InstallClickListener(this, packageManager, 0));
        } else if (eyeExercisesInstalled) {
            eyeExercisesLinkSpan = new LinkSpan(1, new InstallClickListener(this, packageManager, 1));
        } else {
            eyeExercisesLinkSpan = new LinkSpan(1, new ExternalLinkListener(context, 2));
        }

        LinkSpan.apply(
                txtEyeExercisesInfo,
                text,
                installButtonText,
                eyeExercisesLinkSpan
        );

        // The pro build is recognised by its package name suffix
        boolean currentAppIsProVersion = false;
        try {
            currentAppIsProVersion = context.getPackageName().endsWith(".pro");
        } catch (Throwable ignore) {}
        AppCompatTextView txtProVersionInfo = fragmentView.findViewById(R.id.txtProVersionInfo);
        // The pro line is still filled in when hidden, so its text is set even though it is not
        // displayed.
        txtProVersionInfo.setVisibility(currentAppIsProVersion ? View.GONE : View.VISIBLE);
        text = context.getString(R.string.pro_version_is_avaliable) + ". ";
        String install_button_text = context.getString(R.string.buy_pro_version_will_open);
        LinkSpan.apply(
                txtProVersionInfo,
                text,
                install_button_text,
                new LinkSpan(
                        1,
                        new ExternalLinkListener(this, context)
                )
        );

        fragmentView.
                findViewById(R.id.btnRunEyeCheckFromOverview).
                setOnClickListener(new RunEyeCheckListener(3, this));
        return fragmentView;
    }
}
