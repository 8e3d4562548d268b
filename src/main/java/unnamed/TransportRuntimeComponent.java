/*
 * Builds the transport runtime's object graph from a single Context and exposes the event storage
 * and the transport engine. The builder collects the Context, and the constructor runs initialize,
 * which creates one provider per dependency. Each provider is created after the providers it
 * takes, so the field assignments must stay in this order. Some providers are wrapped with
 * CachingProvider and the rest are used as created.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.concurrent.Executor;

final class TransportRuntimeComponent extends RuntimeComponent {

   private ValueProvider<Executor> executorProvider;
   private ValueProvider<Context> contextProvider;
   private ValueProvider dualDependencyProvider;
   private ValueProvider backendRegistryProvider;
   private ValueProvider databaseSchemaProvider;
   private ValueProvider<String> packageNameProvider;
   private ValueProvider<LocalEventStore> eventStoreProvider;
   private ValueProvider<SchedulerConfig> schedulerConfigProvider;
   private ValueProvider<LocalStore> localStoreProvider;
   private ValueProvider<ExecutorScheduler> schedulerProvider;
   private ValueProvider<EventUploader> uploaderProvider;
   private ValueProvider<SyncCoordinator> syncCoordinatorProvider;
   private ValueProvider<TransportEngine> transportEngineProvider;


   private TransportRuntimeComponent(Context context) {
      this.initialize(context);
   }

   /**
    * Each EventClockFactory.create() and UptimeClockFactory.create() call supplies the clock for
    * that one dependent.
    */
   private void initialize(Context context) {
      this.executorProvider = CachingProvider.wrap(ExecutorFactory.create());
      this.contextProvider = ConstantProvider.create(context);
      this.dualDependencyProvider = DualDependencyFactory.create(this.contextProvider, EventClockFactory.create(), UptimeClockFactory.create());
      this.backendRegistryProvider = CachingProvider.wrap(BackendRegistryFactory.create(this.contextProvider, this.dualDependencyProvider));
      this.databaseSchemaProvider = ContextStringIntFactory.create(this.contextProvider, DatabaseNameFactory.create(), SchemaVersionFactory.create());
      this.packageNameProvider = ContextStringFactory.create(this.contextProvider);
      // The event store is built from the clocks, the store configuration, the database name and
      // version provider, and the package name provider.
      this.eventStoreProvider = CachingProvider.wrap(ProviderFactory2.create(EventClockFactory.create(), UptimeClockFactory.create(), StoreConfigFactory.create(), this.databaseSchemaProvider, this.packageNameProvider));
      this.schedulerConfigProvider = SchedulerConfigFactory.create(EventClockFactory.create());
      // The raw ValueProvider casts let eventStoreProvider fill parameters of other declared
      // types. Here it is passed once; the scheduler, uploader and sync coordinator take it
      // several times.
      this.localStoreProvider = LocalStoreFactory.create(this.contextProvider, (ValueProvider)this.eventStoreProvider, this.schedulerConfigProvider, UptimeClockFactory.create());
      this.schedulerProvider = ExecutorBackedFactory.create(this.executorProvider, this.backendRegistryProvider, this.localStoreProvider, (ValueProvider)this.eventStoreProvider, (ValueProvider)this.eventStoreProvider);
      this.uploaderProvider = EventUploaderFactory.create(this.contextProvider, this.backendRegistryProvider, (ValueProvider)this.eventStoreProvider, this.localStoreProvider, this.executorProvider, (ValueProvider)this.eventStoreProvider, EventClockFactory.create(), UptimeClockFactory.create(), (ValueProvider)this.eventStoreProvider);
      this.syncCoordinatorProvider = SyncCoordinatorFactory.create(this.executorProvider, (ValueProvider)this.eventStoreProvider, this.localStoreProvider, (ValueProvider)this.eventStoreProvider);
      // The engine depends on the scheduler, uploader and sync coordinator providers, so it is
      // created last.
      this.transportEngineProvider = CachingProvider.wrap(TransportEngineFactory.create(EventClockFactory.create(), UptimeClockFactory.create(), (ValueProvider)this.schedulerProvider, this.uploaderProvider, this.syncCoordinatorProvider));
   }

   public static RuntimeComponent.Builder builder() {
      return new TransportRuntimeComponent.ComponentBuilder();
   }

   @Override
   EventStorage getEventStorage() {
      // Returns the value from the CachingProvider-wrapped event store provider.
      return this.eventStoreProvider.get();
   }

   @Override
   TransportEngine getTransportEngine() {
      return this.transportEngineProvider.get();
   }

   /**
    * build expects setContext to have been called, and the result of
    * Preconditions2.checkBuilderRequirement decides whether it proceeds.
    */
   private static final class ComponentBuilder implements RuntimeComponent.Builder {
      private Context context;

      @Override
      public TransportRuntimeComponent.ComponentBuilder setContext(Context context) {
         // The context is passed through Preconditions2.checkNotNull before it is stored.
         this.context = Preconditions2.checkNotNull(context);
         return this;
      }

      @Override
      public RuntimeComponent build() {
         Preconditions2.checkBuilderRequirement(this.context, Context.class);
         return new TransportRuntimeComponent(this.context);
      }
   }
}
