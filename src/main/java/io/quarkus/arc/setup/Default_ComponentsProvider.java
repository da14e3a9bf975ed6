/*
 * Hands the bean container a fixed set of components: two beans, one giving the OptaPlanner
 * runtime config held in Config and one giving the ThreadContext of a SmallRye context propagation
 * provider, plus the names of six built-in qualifiers. Each bean is a SuppliedBean, which keeps a
 * class and a supplier. It answers every lookup by calling that supplier again, so nothing is
 * cached between lookups.
 */
package io.quarkus.arc.setup;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.BeforeDestroyed;
import javax.enterprise.context.Destroyed;
import javax.enterprise.context.Initialized;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Named;

import org.eclipse.microprofile.context.ThreadContext;
import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;

/**
 * The bean container's components, as Quarkus's build would generate them: the built-in qualifiers, and the
 * beans that the served recorders look up when their suppliers are used.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // The config lambda reads the static field only when called, so every creation returns the
        // same config object. The ThreadContext lambda builds a new provider on each call.
        List<InjectableBean<?>> beans = List.of(
                new SuppliedBean<>(OptaPlannerRuntimeConfig.class, () -> Config.OptaPlannerRuntimeConfig),
                new SuppliedBean<>(ThreadContext.class,
                        () -> new SmallRyeContextPropagationProvider().getAllThreadContext()));
        Set<String> qualifiers = Set.of(Any.class.getName(), Default.class.getName(), Named.class.getName(),
                Initialized.class.getName(), BeforeDestroyed.class.getName(), Destroyed.class.getName());
        // Apart from the beans and the qualifier names, every argument is empty; the fifth is a
        // supplier that returns an empty list.
        return new Components(beans, List.of(), List.of(), Map.of(), List::of, Map.of(), qualifiers);
    }

    /**
     * A dependent bean of one type whose instances a supplier gives.
     */
    static class SuppliedBean<T> implements InjectableBean<T> {

        private final Class<T> type;
        private final Supplier<? extends T> supplier;

        SuppliedBean(Class<T> type, Supplier<? extends T> supplier) {
            this.type = type;
            this.supplier = supplier;
        }

        @Override
        public String getIdentifier() {
            return type.getName();
        }

        @Override
        public Set<Type> getTypes() {
            // Set.of rejects duplicates, so a SuppliedBean for Object.class itself would throw
            // IllegalArgumentException here.
            return Set.of(type, Object.class);
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            return supplier.get();
        }

        @Override
        public T get(CreationalContext<T> creationalContext) {
            return create(creationalContext);
        }
    }
}
