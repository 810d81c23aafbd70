package binding;

/**
 * Not a view binding: a holder of one object, the renderer of the dual-surface processor that
 * TaggedHolder (case 15) reads as value.
 */
public final class AiMessageBinding {
    public Object value;

    public AiMessageBinding(Object value) {
        this.value = value;
    }
}
