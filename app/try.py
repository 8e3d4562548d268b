#!/usr/bin/env python3
"""Compiles some source files outside the build, against what the last green build compiled
(app/target/good-classes) and against R made afresh from the resources as they are now, and prints each
file's errors. Nothing of the build's own output changes, so several can run side by side.
  python3 app/try.py [--out DIR] FILE|@LIST ...
FILE is a path under src/main/java (or stubs/), @LIST a file naming one such path a line.
Exits 0 when every file compiles. When the Kotlin files fail, javac still runs, without their classes. Needs one `mvn compile` first (app/target/classes, classpath.txt).
"""
import fcntl
import glob
import hashlib
import os
import re
import subprocess
import time
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "app", "target")
M2 = os.path.expanduser("~/.m2/repository")
KOTLIN = "2.2.21"
COMPILER = ["org/jetbrains/kotlin/kotlin-compiler-embeddable/%s/kotlin-compiler-embeddable-%s.jar",
            "org/jetbrains/kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar",
            "org/jetbrains/kotlin/kotlin-script-runtime/%s/kotlin-script-runtime-%s.jar",
            "org/jetbrains/kotlin/kotlin-daemon-embeddable/%s/kotlin-daemon-embeddable-%s.jar",
            "org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
            "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar",
            "org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
            "org/jetbrains/annotations/13.0/annotations-13.0.jar"]


def files(args):
    for arg in args:
        names = [line.strip() for line in open(arg[1:])] if arg.startswith("@") else [arg]
        for name in names:
            if not name:
                continue
            for base in ("", "src/main/java", "stubs"):
                path = os.path.join(ROOT, base, name)
                if os.path.isfile(path):
                    yield os.path.abspath(path)
                    break
            else:
                sys.exit("no such file: " + name)


def run(command, log):
    result = subprocess.run(command, capture_output=True, text=True)
    with open(log, "w") as out:
        out.write(result.stdout + result.stderr)
    return result.returncode, result.stdout + result.stderr


def make_r(out):
    """aapt into out/r, compiled to out/r-classes when R.java changed since the last try."""
    gen = os.path.join(out, "gen")
    code, text = run(["bash", os.path.join(ROOT, "app", "aapt.sh"), ROOT, gen,
                      os.path.join(ROOT, "libs", "target")], os.path.join(out, "aapt.log"))
    if code:
        sys.exit("aapt failed:\n" + "\n".join(l for l in text.splitlines() if "error" in l)[:4000])
    sources = sorted(glob.glob(os.path.join(gen, "generated-sources", "r", "**", "R.java"), recursive=True))
    digest = hashlib.sha1(b"".join(open(s, "rb").read() for s in sources)).hexdigest()
    classes = os.path.join(out, "r-classes")
    stamp = os.path.join(out, "r.sha1")
    if not (os.path.exists(stamp) and open(stamp).read() == digest):
        subprocess.run(["rm", "-rf", classes])
        code, text = run(["javac", "-nowarn", "-d", classes] + sources, os.path.join(out, "r.log"))
        if code:
            sys.exit("R failed:\n" + text[:4000])
        open(stamp, "w").write(digest)
    return classes


def main():
    args = sys.argv[1:]
    out = os.path.join("/tmp", "try-%d" % os.getuid())
    if args[:1] == ["--out"]:
        out, args = args[1], args[2:]
    out = os.path.abspath(out)
    os.makedirs(out, exist_ok=True)
    chosen = sorted(set(files(args)))
    base = os.path.join(out, "base-classes")
    with open("/tmp/retailer-build.lock", "w") as lock:
        fcntl.flock(lock, fcntl.LOCK_SH)
        subprocess.run(["rm", "-rf", base])
        subprocess.run(["cp", "-a", os.path.join(TARGET, "good-classes"), base], check=True)
        libraries = open(os.path.join(TARGET, "classpath.txt")).read().strip()
    # At most two tries compile at once, so that they and the build fit in the machine's memory.
    slot = None
    while slot is None:
        for number in range(2):
            candidate = open("/tmp/retailer-try-slot.%d.lock" % number, "w")
            try:
                fcntl.flock(candidate, fcntl.LOCK_EX | fcntl.LOCK_NB)
                slot = candidate
                break
            except OSError:
                candidate.close()
        if slot is None:
            time.sleep(5)
    r_classes = make_r(out)
    classes = os.path.join(out, "classes")
    subprocess.run(["rm", "-rf", classes])
    classpath = ":".join([r_classes, base, libraries])
    errors = {}
    kotlin = [f for f in chosen if f.endswith(".kt")]
    if kotlin:
        compiler = ":".join(os.path.join(M2, jar.replace("%s", KOTLIN)) for jar in COMPILER)
        code, text = run(["java", "-Xmx4g", "-cp", compiler, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                          "-no-stdlib", "-no-reflect", "-Xfriend-paths=" + base, "-nowarn", "-Xnullability-annotations=@android.annotation:warn", "-jvm-target", "17", "-d", classes,
                          "-Xplugin=" + os.path.join(TARGET, "plugins", "kotlin-parcelize-compiler.jar"),
                          "-cp", classpath] + chosen, os.path.join(out, "kotlin.log"))
        for line in text.splitlines():
            match = re.match(r"^(\S+?\.(?:kt|java)):\d+:\d+: error: (.*)", line)
            if match:
                errors.setdefault(os.path.abspath(match.group(1)), []).append(line)
    kotlin_failed = bool(errors)
    java = [f for f in chosen if f.endswith(".java")]
    if java:
        code, text = run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-XDshould-stop.ifError=FLOW",
                          "--release", "17", "-encoding", "UTF-8", "-proc:none", "-d", classes,
                          "-cp", classes + ":" + classpath] + java, os.path.join(out, "javac.log"))
        for line in text.splitlines():
            match = re.match(r"^(/\S+?\.java):\d+: error: (.*)", line)
            if match:
                errors.setdefault(match.group(1), []).append(line)
    for path in sorted(errors):
        print("== %s (%d)" % (os.path.relpath(path, ROOT), len(errors[path])))
        for line in errors[path][:15]:
            print("   " + line.split(": error: ", 1)[-1][:300] + "   [line " + line.split(":")[1] + "]")
    print("%d of %d files fail%s; logs in %s" % (len(errors), len(chosen),
          " (Kotlin failed, so the Java files saw none of its classes)" if kotlin_failed and java else "", out))
    sys.exit(1 if errors else 0)


main()
