package android.databinding;

/**
 * The component handed to every binding. All binding adapters this app uses are static, so it has
 * no getters; DataBindingUtil passes it through unchanged (its default is null).
 */
public interface DataBindingComponent {
}
