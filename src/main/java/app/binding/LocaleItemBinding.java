/*
 * Hand-built data binding for a locale row. inflate creates the view and finds its language text
 * view, and setLocale stores the model. executeBindings copies the model's language name into that
 * view, or clears the text when no locale is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.LocaleModel;
import co.stan.infty.R;

/**
 * Binding class for layout locale_item: shows the locale's language name.
 */
public class LocaleItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLanguage;

    @Nullable
    private LocaleModel locale;

    public LocaleItemBinding(@NonNull View root, @NonNull TextView tvLanguage) {
        // Passes no binding component and zero observed local fields.
        super(null, root, 0);
        this.tvLanguage = tvLanguage;
    }

    @NonNull
    public static LocaleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.locale_item, parent, attachToParent);
        return new LocaleItemBinding(root, root.findViewById(R.id.tv_language));
    }

    @Nullable
    public LocaleModel getLocale() {
        return locale;
    }

    /**
     * Only stores the model; the text changes once executeBindings runs.
     */
    public void setLocale(@Nullable LocaleModel locale) {
        this.locale = locale;
    }

    @Override
    protected void executeBindings() {
        tvLanguage.setText(locale != null ? locale.getLanguageName() : null);
    }
}
