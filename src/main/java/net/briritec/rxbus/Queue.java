package net.briritec.rxbus;

/**
 * A channel key of the bus. Queues are matched by identity, so publishers and subscribers must
 * share the same instance.
 */
public final class Queue<T> {

    private final Class<T> type;

    private Queue(Class<T> type) {
        this.type = type;
    }

    public static <T> Builder<T> of(Class<T> type) {
        return new Builder<>(type);
    }

    @Override
    public String toString() {
        return "Queue<" + type.getSimpleName() + ">";
    }

    public static final class Builder<T> {
        private final Class<T> type;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Queue<T> build() {
            return new Queue<>(type);
        }
    }
}
