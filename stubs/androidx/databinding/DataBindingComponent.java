/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves.
 * The component that generated bindings receive; this project's layouts use no binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
