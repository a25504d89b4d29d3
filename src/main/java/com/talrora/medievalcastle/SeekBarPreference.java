package com.talrora.medievalcastle;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Preference row with a SeekBar from 0 to maximum whose value snaps to multiples of interval and
 * is saved as an int under this preference's key on every change.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	/**
	 * The maximum and interval values used for this.
	 * Can be set through XML under the 'summary' heading, as "maximum|interval".
	 */
	private int maximum = 10;
	private int interval = 1;
	private int currentProgress = 0;
	private int defaultProgress;
	private SeekBar seekBar;
	private TextView seekText;
	
	//Constructors
	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SeekBarPreference(Context context) {
		super(context);
	}
	
	public SeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Creates the seekbar-enabled preference, setting its XML layout and values
	 */
	@Override
	protected View onCreateView(ViewGroup parent) {
		//Create this Preference's XML layout
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.preferencerow, parent, false);
		//Get all of our views into objects
		TextView title = (TextView) view.findViewById(R.id.title);
		seekBar = (SeekBar) view.findViewById(R.id.seekBar);
		seekText = (TextView) view.findViewById(R.id.seekText);
		//Set our title
		title.setText(getTitle());
		//Try and get the seekbar information
		String text = getSummary() != null ? getSummary().toString() : null;
		if (text != null) { // seekbar settings specified, try to parse them
			// split takes a regex and a bare | would match everywhere, so it is escaped; a summary
			// of "10|2" gives maximum 10 and interval 2.
			String[] items = text.split("\\|");
			try {
				// A summary that does not parse leaves maximum at its current value, 10 by
				// default; parsed values below 1 become 1.
				maximum = validateMaximum(Integer.parseInt(items[0]));
			} catch (Exception e) { /* nothing */ }
			// interval is set?
			if (items.length > 1) {
				try {
					// Parsed after maximum because the interval is clamped to it, so "4|9" gives
					// interval 4.
					interval = validateInterval(Integer.parseInt(items[1]));
				} catch (Exception e) { /* nothing */ }
			}
		}
		//Make sure our current value is valid
		currentProgress = validateValue(currentProgress);
		// The max is set before the progress so the progress is not clamped against an older max.
		seekBar.setMax(maximum);
		seekBar.setProgress(currentProgress);
		// The listener is attached after the initial setProgress, so building the view never
		// persists a value.
		seekBar.setOnSeekBarChangeListener(this);
		seekText.setText(Integer.toString(seekBar.getProgress()));
		return view;
	}
	
	/**
	 * Called when the user changes the seekbar's progress
	 */
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// validate values
		updateProgress(progress);
	}
	
	/**
	 * Called when the user starts dragging the seekbar
	 * but since we don't use it, it's useless
	 */
	public void onStartTrackingTouch(SeekBar seekBar) {}
	
	/**
	 * Called when the user stops dragging the seekbar
	 */
	public void onStopTrackingTouch(SeekBar seekBar) {}
	
	/**
	 * Makes sure the new progress value the user has provided
	 * is one which we find acceptable. Updates UI if necessary.
	 * @param newValue The new value, most likely from on onProgressChanged
	 */
	private void updateProgress(int newValue) {
		//Round to the nearest interval
		if (interval > 1) {
			// A remainder of at least half an interval rounds up: with interval 4, 6 becomes 8 and
			// 5 becomes 4. With odd intervals interval/2 rounds down, so with 5 a value of 7
			// rounds up to 10.
			if (newValue % interval >= interval /2) {
				newValue += interval - newValue % interval;
			} else {
				newValue -= newValue % interval;
			}
			// Rounding up can pass a maximum that is no multiple of the interval: 10 with 4 gives 12.
			newValue = validateValue(newValue);
		}
		//Store the new value
		this.currentProgress = newValue;
		//Update our seekbar's values
		seekBar.setProgress(this.currentProgress);
		seekText.setText(Integer.toString(this.currentProgress));
		//Persist the change so that it will be saved for later
		updatePreference(currentProgress);
	}
	
	/**
	 * Called when the preference is created. Gets the default progress from
	 * the specificed 'android:defaultValue' property. If the property was not
	 * specified we return 0.
	 */
	@Override
	protected Object onGetDefaultValue(TypedArray ta, int index) {
		// An absent android:defaultValue yields 0; it is kept as the fallback for
		// onSetInitialValue.
		defaultProgress = ta.getInt(index, 0);
		return defaultProgress;
	}
	
	/**
	 * Loads the persisted progress (or the default one),
	 * persisting it when it isn't being restored
	 */
	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// A stored value always wins over the XML default; the value is only range-checked later,
		// in onCreateView.
		int temp = getPersistedInt(defaultProgress);
		if (!restoreValue)
			persistInt(temp);
		currentProgress = temp;
	}
	
	/**
	 * Used to make sure the maximum value isn't
	 * lower than 1
	 */
	private int validateMaximum(int maximum) {
		if (maximum < 1)
			maximum = 1;
		return maximum;
	}
	
	/**
	 * Keeps the interval between 1 and the maximum
	 */
	private int validateInterval(int interval) {
		if (interval > this.maximum)
			interval = this.maximum;
		else if (interval < 1)
			interval = 1;
		return interval;
	}
	
	/**
	 * Keeps the value between 0 and the maximum
	 */
	private int validateValue(int currentValue) {
		//Make sure we're within the maximum
		if (currentValue > this.maximum)
			currentValue = this.maximum;
		else if (currentValue < 0)
			currentValue = 0;
		return currentValue;
	}
	
	/**
	 * Saves the persistent value to storage
	 */
	private void updatePreference(int newValue) {
		SharedPreferences.Editor editor = getEditor();
		editor.putInt(getKey(), newValue);
		// commit writes synchronously, so registered change listeners see the new value before
		// this returns.
		editor.commit();
	}
}
