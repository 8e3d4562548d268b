package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/** Holds the planted trees and forwards log calls to all of them. */
public final class LogTrees {
  public static final Forest forest = new Forest();

  private static final ArrayList<Tree> trees = new ArrayList<>();

  /**
   * The array starts empty, so Forest calls log nothing until trees exist. It is volatile so each
   * call iterates one published snapshot without locking.
   */
  private static volatile Tree[] treeArray = new Tree[0];

  /** A tree that forwards every call to all planted trees. */
  public static final class Forest extends Tree {
    private Forest() {}

    @Override public void logVerbose(String message, @NotNull Object... args) {
      Intrinsics.checkNotNullParameter(args, "args");
      for (final Tree tree : getTrees()) {
        // Each tree gets its own copy of args, so one tree rewriting the array cannot change what
        // later trees receive.
        tree.logVerbose(message, Arrays.copyOf(args, args.length));
      }
    }

    @Override public void logDebug(String message, @NotNull Object... args) {
      Intrinsics.checkNotNullParameter(args, "args");
      for (final Tree tree : getTrees()) {
        tree.logDebug(message, Arrays.copyOf(args, args.length));
      }
    }

    @Override public void logWarning(@NotNull Throwable throwable) {
      for (final Tree tree : getTrees()) {
        tree.logWarning(throwable);
      }
    }

    @Override public void logError(@NotNull Throwable throwable, String message, @NotNull Object... args) {
      Intrinsics.checkNotNullParameter(args, "args");
      for (final Tree tree : getTrees()) {
        tree.logError(throwable, message, Arrays.copyOf(args, args.length));
      }
    }

    @Override public void logWtf(@NotNull Throwable throwable) {
      for (final Tree tree : getTrees()) {
        tree.logWtf(throwable);
      }
    }

    /** Sets the tag for the next log call on every planted tree. */
    public Tree tag(@NotNull String tag) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      for (final Tree tree : getTrees()) {
        // The tag is stored in each tree's ThreadLocal, so it applies only to calls made later on
        // this same thread.
        tree.getTagHolder().set(tag);
      }
      return this;
    }
  }

  public static final Tree[] getTrees() {
    return treeArray;
  }

  /** A logger that can be planted. */
  public static abstract class Tree {
    /**
     * Keeps the tag per thread, so concurrent threads cannot overwrite each other's tag.
     */
    private final ThreadLocal<String> tagHolder = new ThreadLocal<>();

    /** Log a verbose message with optional format args. */
    public abstract void logVerbose(String message, @NotNull Object... args);

    /** Log a debug message with optional format args. */
    public abstract void logDebug(String message, @NotNull Object... args);

    /** Log a throwable as a warning. */
    public abstract void logWarning(@NotNull Throwable t);

    /** Log an error message with optional format args. */
    public abstract void logError(@NotNull Throwable t, String message, @NotNull Object... args);

    /** Log a throwable as an assert. */
    public abstract void logWtf(@NotNull Throwable t);

    public final ThreadLocal getTagHolder() {
      return this.tagHolder;
    }
  }
}
