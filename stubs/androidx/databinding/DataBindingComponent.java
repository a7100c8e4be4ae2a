// Stand-in for the DataBindingComponent interface that the data binding compiler generates for an
// app: the holder of binding-adapter instances. No layout here uses instance adapters, so it has no
// members; DataBindingUtil's default component is null, as in an app that sets none.
package androidx.databinding;

public interface DataBindingComponent {
}
