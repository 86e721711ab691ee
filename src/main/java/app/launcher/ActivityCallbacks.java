package app.launcher;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Registers Kotlin callbacks with the window extensions' layout component, which takes a
 * java.util.function.Consumer from the extensions' class loader: the callback is wrapped in a
 * proxy Consumer, added to the component for a context, and the returned {@link MethodCall}
 * removes that same proxy again.
 */
public final class ActivityCallbacks {
    public final ClassLoader classLoader;

    public ActivityCallbacks(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * Adds a listener to component for the context that hands each value of consumedType to
     * consumer; invoking the returned call (method on target with its argument) unregisters it.
     */
    public final MethodCall attachListener(Object component, KClass consumedType, Context context, Function1 consumer) {
        try {
            Class consumerClass = classLoader.loadClass("java.util.function.Consumer");
            Object proxy = Proxy.newProxyInstance(classLoader, new Class[]{consumerClass}, new ConsumerHandler(consumedType, consumer));
            component.getClass().getMethod("addWindowLayoutInfoListener", Context.class, consumerClass).invoke(component, context, proxy);
            Method remove = component.getClass().getMethod("removeWindowLayoutInfoListener", consumerClass);
            return new MethodCall(remove, component, proxy);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("Window layout component cannot take a listener", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Window layout component refused the listener", e.getCause());
        }
    }

    /** Answers the proxy Consumer's calls: accept forwards values of the expected type. */
    static final class ConsumerHandler implements InvocationHandler {
        final KClass consumedType;
        final Function1 consumer;

        ConsumerHandler(KClass consumedType, Function1 consumer) {
            this.consumedType = consumedType;
            this.consumer = consumer;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            int count = args == null ? 0 : args.length;
            if (name.equals("accept") && count == 1) {
                consumer.invoke(JvmClassMappingKt.getJavaClass(consumedType).cast(args[0]));
                return null;
            }
            if (name.equals("equals") && count == 1) {
                return proxy == args[0];
            }
            if (name.equals("hashCode") && count == 0) {
                return consumer.hashCode();
            }
            if (name.equals("toString") && count == 0) {
                return consumer.toString();
            }
            throw new UnsupportedOperationException("Unexpected method call object:" + name);
        }
    }
}
