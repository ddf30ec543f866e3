// Stand-in for androidx.databinding:databinding-runtime (not served): the component that a binding's adapters come
// from; this app's bindings use the static ones.
package androidx.databinding;

public interface DataBindingComponent {
}
