/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry serves as a
 * plain jar: only the members this app calls.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
