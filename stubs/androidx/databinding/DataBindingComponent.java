// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates per app (nothing runs that compiler here); the bindings pass it as an untyped Object.
package androidx.databinding;

public interface DataBindingComponent {
}
