// Stands in for androidx data binding's generated DataBindingComponent (runtime not served).
package androidx.databinding;

public interface DataBindingComponent {
}
