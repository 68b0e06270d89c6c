/*
 * Builds the reminder settings screen and ties every control to one shared ReminderSchedule.
 * onCreateView gets a ReminderViewModel, loads the schedule from ReminderStorage into it once, and
 * then binds the day-of-month spinner, the weekday chips, the time label, the frequency spinner
 * and the enable switch to that same object. Each listener receives the schedule and this
 * fragment, so edits change the shared object in place. The static helpers show the rows that fit
 * the chosen frequency and grey out the controls while the switch is off. scheduleWithActivity
 * saves and schedules the schedule only when the host is a NavigationActivity.
 */
package andrei.brusentcov.eyechecknew.free.ui.reminder;

import andrei.brusentcov.eyecheck.free.R;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.DayOfMonthSelectedListener;
import unnamed.Fragment;
import unnamed.FrequencySelectedListener;
import unnamed.HostActivity;
import unnamed.ModelExtras;
import unnamed.ModelExtrasUtils;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.NavigationActivity;
import unnamed.NotificationPermissionCallback;
import unnamed.ReminderFrequency;
import unnamed.ReminderSchedule;
import unnamed.ReminderStorage;
import unnamed.ReminderSwitchListener;
import unnamed.ReminderViewModel;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.TimeClickListener;
import unnamed.ViewUtils;
import unnamed.WeekDayCheckedListener;

public final class ReminderFragment extends Fragment {
    public final ResultLauncher notificationPermissionLauncher;

    public ReminderFragment() {
        super();
        // The launcher is registered once, at construction, with a callback that holds this
        // fragment.
        notificationPermissionLauncher = registerForActivityResult(new ResultContract(1), new NotificationPermissionCallback(this));
    }

    /**
     * When reminders are off, the overlay becomes visible over the controls, and every control
     * except the switch is disabled.
     */
    public static void updateOverlayAndEnabled(boolean enabled, ViewGroup group, SwitchCompat reminderSwitch) {
        View overlay = group.findViewById(R.id.viewDisableOverlay);
        overlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
        setChildrenEnabled(enabled, group, reminderSwitch);
    }

    /**
     * Walks the whole view tree depth first. Only the switch itself is skipped, so the user can
     * always turn reminders back on.
     */
    public static void setChildrenEnabled(boolean enabled, ViewGroup group, SwitchCompat reminderSwitch) {
        for (int i = 0; i < group.getChildCount(); i++) {
            var child = group.getChildAt(i);
            if (child != reminderSwitch) {
                child.setEnabled(enabled);
            }
            if (child instanceof ViewGroup) {
                setChildrenEnabled(enabled, (ViewGroup) child, reminderSwitch);
            }
        }
    }

    /**
     * If a view is missing, findViewById returns null and the resulting exception is swallowed. In
     * that case the icon may already be updated while the text is not.
     */
    public static void setWeekAlertVisible(ViewGroup group, boolean visible) {
        try {
            group.findViewById(R.id.imgEmptyWeekDayAlert).setVisibility(visible ? View.VISIBLE : View.GONE);
            group.findViewById(R.id.txtWeekAlert).setVisibility(visible ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            // viewgroup might not have this views
        }
    }

    /**
     * Positions 0, 1 and 2 mean daily, weekly and monthly, the same order as the frequency labels.
     * Any other position throws. For example, position 1 hides the day-of-month row, shows the
     * weekday chips and the divider, and shows the alert only when no weekday is checked.
     */
    public static void updateReminderTypeViews(ViewGroup group, int position, ReminderSchedule schedule) {
        ReminderFrequency newType;
        switch (position) {
            case 0:
                newType = ReminderFrequency.EveryDay;
                break;
            case 1:
                newType = ReminderFrequency.EveryWeek;
                break;
            case 2:
                newType = ReminderFrequency.EveryMonth;
                break;
            default:
                throw new IllegalStateException("Wrong Reminder Type Integer");
        }
        if (newType == ReminderFrequency.EveryDay) {
            ViewUtils.setVisibility(group, View.GONE,
                    R.id.txtDayOfTheWeekSign,
                    R.id.groupWeekReminder,
                    R.id.txtDayOfTheMonthSign,
                    R.id.spinnerDayOfTheMonth,
                    R.id.dividerAboveTime
            );
            setWeekAlertVisible(group, false);
        } else if (newType == ReminderFrequency.EveryWeek) {
            setWeekAlertVisible(group, schedule.noDaysSelected());
            ViewUtils.setVisibility(group, View.GONE,
                    R.id.txtDayOfTheMonthSign,
                    R.id.spinnerDayOfTheMonth
            );
            ViewUtils.setVisibility(group, View.VISIBLE,
                    R.id.txtDayOfTheWeekSign,
                    R.id.groupWeekReminder,
                    R.id.dividerAboveTime
            );
        } else if (newType == ReminderFrequency.EveryMonth) {
            setWeekAlertVisible(group, false);
            ViewUtils.setVisibility(group, View.GONE,
                    R.id.txtDayOfTheWeekSign,
                    R.id.groupWeekReminder
            );
            ViewUtils.setVisibility(group, View.VISIBLE,
                    R.id.txtDayOfTheMonthSign,
                    R.id.spinnerDayOfTheMonth,
                    R.id.dividerAboveTime
            );
        }
    }

    /**
     * Without a context (the fragment is not attached), nothing is bound.
     */
    public final void bindReminderSwitch(ViewGroup group, ReminderSchedule schedule) {
        Context context = getContext();
        if (context == null) return;
        SwitchCompat reminderSwitch = group.findViewById(R.id.reminderSwitch);
        // The old listener is removed before setChecked, so restoring the stored state does not
        // fire a change as if the user had toggled the switch.
        reminderSwitch.setOnCheckedChangeListener(null);
        reminderSwitch.setChecked(schedule.enabled);
        updateOverlayAndEnabled(schedule.enabled, group, reminderSwitch);
        reminderSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(context, this, group, schedule, reminderSwitch));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();

        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        ViewGroup root = (ViewGroup) view;
        ModelStore viewModelStore = getViewModelStore();
        ModelFactory viewModelFactory = getDefaultViewModelProviderFactory();
        ModelExtras creationParams = ModelExtrasUtils.defaultExtras(this);
        // Looks up the view model in this fragment's store, so a recreated view gets the same
        // instance and the schedule it already holds.
        ModelProvider viewModelLookup = new ModelProvider(viewModelStore, viewModelFactory, creationParams);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so they cannot form the key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as the default key that ViewModelProvider.get(Class) builds,
        // so both lookups reach the same stored instance.
        ReminderViewModel viewModel = (ReminderViewModel) viewModelLookup.get(viewModelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        // the schedule is loaded once and kept in the view model
        if (viewModel.schedule == null) {
            // Storage is read only when the view model has no schedule yet. Unsaved edits
            // therefore survive view recreation.
            viewModel.schedule = ReminderStorage.load(context);
        }
        ReminderSchedule schedule = viewModel.schedule;

        // spinner day of month
        {
            // The spinner items are the values 1 to 31, so list index equals day minus one.
            var items = new ArrayList<Integer>(31);
            for (int i = 1; i < 32; i++) {
                items.add(i);
            }
            var spinnerDayOfMonth = (AppCompatSpinner) root.findViewById(R.id.spinnerDayOfTheMonth);
            var spinnerDayOfMonthAdapter = new ArrayAdapter<Integer>(root.getContext(), android.R.layout.simple_list_item_1, items);
            spinnerDayOfMonth.setAdapter(spinnerDayOfMonthAdapter);
            // Expects dayOfMonth to be between 1 and 31. For example, day 15 selects index 14.
            spinnerDayOfMonth.setSelection(schedule.dayOfMonth - 1);
            spinnerDayOfMonth.setOnItemSelectedListener(new DayOfMonthSelectedListener(schedule, this));
        }

        // chip group week
        {
            ChipGroup group = root.findViewById(R.id.groupWeekReminder);
            if (group != null) {
                // Clears any children declared in the layout, so only the seven chips built below
                // remain.
                group.removeAllViews();
                // The short weekday array has an empty slot at index 0 and names at Calendar's
                // indices 1 to 7, with 1 being Sunday. The loop therefore maps Sunday to
                // weekDays[0] and Saturday to weekDays[6].
                String[] daysOfWeek = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
                for (int i = 1; i < 8; i++) {
                    String day = daysOfWeek[i];
                    int dayIndex = i - 1;
                    var chip = new Chip(root.getContext(), null);
                    chip.setText(day);
                    chip.setClickable(true);
                    chip.setCheckable(true);

                    // A missing weekDays array is replaced by seven unchecked days on the first
                    // pass. Later passes reuse it.
                    if (schedule.weekDays == null) {
                        schedule.weekDays = new boolean[7];
                    }
                    chip.setChecked(schedule.weekDays[dayIndex]);
                    group.addView(chip);

                    chip.setOnCheckedChangeListener (new WeekDayCheckedListener (schedule, dayIndex, this, root));
                }
                // The alert reflects the state loaded from the schedule before any chip is
                // toggled.
                setWeekAlertVisible(root, schedule.noDaysSelected());
            }
        }

        // reminder time text views
        {
            AppCompatTextView txtReminderTime = root.findViewById(R.id.txtReminderTime);
            txtReminderTime.setText(schedule.formatTime());
            View txtChangeTime = root.findViewById(R.id.txtChangeTime);
            // One listener serves both the time text and the change-time link, so tapping either
            // one does the same thing.
            TimeClickListener timeClickListener = new TimeClickListener(schedule, this, root);
            txtReminderTime.setOnClickListener(timeClickListener);
            txtChangeTime.setOnClickListener(timeClickListener);
        }

        // Spinner reminder type
        ReminderFrequency reminderType = schedule.frequency;
        // With no frequency stored, the frequency spinner is left unbound and the visibility set
        // by the layout is kept.
        if (reminderType != null) {
            int selectionIndex;

            // This mapping must stay the inverse of the one in updateReminderTypeViews and must
            // follow the label order below.
            switch (reminderType) {
                case EveryDay:
                    selectionIndex = 0;
                    break;
                case EveryWeek:
                    selectionIndex = 1;
                    break;
                case EveryMonth:
                    selectionIndex = 2;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            Context rootContext = root.getContext();

            String[] frequencyLabels = new String[3];
            {
                Resources resources = rootContext.getResources();
                frequencyLabels[0] = resources.getString(R.string.every_day);
                frequencyLabels[1] = resources.getString(R.string.every_week);
                frequencyLabels[2] = resources.getString(R.string.every_month);
            }

            AppCompatSpinner spinnerReminderType = root.findViewById(R.id.spinnerFrequency);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(rootContext, android.R.layout.simple_list_item_1, frequencyLabels);

            spinnerReminderType.setAdapter(adapter);
            spinnerReminderType.setSelection(selectionIndex);
            spinnerReminderType.setOnItemSelectedListener(new FrequencySelectedListener(schedule, this, root));

            // Applies row visibility for the stored frequency right away instead of waiting for a
            // selection event.
            updateReminderTypeViews(root, selectionIndex, schedule);
        }

        // The switch is bound last, so disabling covers every control set up above, including the
        // newly added chips.
        bindReminderSwitch(root, schedule);
        return root;
    }

    /**
     * With any other host, nothing is saved or scheduled.
     */
    public final void scheduleWithActivity(ReminderSchedule schedule) {
        HostActivity activity = getActivity();
        NavigationActivity navActivity = activity instanceof NavigationActivity
                ? (NavigationActivity) activity
                : null;
        if (navActivity == null) return;
        schedule.saveAndSchedule(navActivity);
    }
}
