// Stand-in for the data binding library's ObservableField (not served): holds one value.
package android.databinding

class ObservableField<T> {
    private var value: T? = null

    fun get(): T? = value

    fun set(value: T?) {
        this.value = value
    }
}
