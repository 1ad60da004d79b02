/*
 * Circular badge text view that shows one uppercase letter in white, centred on a circle
 * background whose colour can be tinted. All constructors chain into the three-argument one, which
 * applies the styling.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import cz.o2.smartbox.R;

public class LetterTextView extends AppCompatTextView {
    public LetterTextView(Context context) {
        this(context, null);
    }

    public LetterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The size is given in pixels because getDimension already resolves the dimension to
        // pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.letter_text_size));
        setBackgroundResource(R.drawable.bg_circle);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setColor(int color) {
        // Tinting keeps the circle drawable and only changes its colour.
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color));
    }

    public void setLetter(String letter) {
        String text = null;
        // A null or empty input sets null text, which clears the badge. Otherwise only the first
        // character is kept and uppercased in the default locale, for example "anna" becomes "A".
        if (letter != null && letter.length() >= 1) {
            text = letter.substring(0, 1).toUpperCase();
        }
        setText(text);
    }
}
