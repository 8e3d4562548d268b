#!/usr/bin/env python3
"""Puts on pending.txt each source file that the compilers reject, again and again until the build
compiles (a file taken out can break the files that use it). Run from the project's root:
  python3 app/pending.py            adds failing files until `mvn compile` passes
  python3 app/pending.py --try      lists what would still fail, changes nothing
  python3 app/pending.py --done F.. takes files (paths under src/main/java, or @LIST) off the list
Builds wait for each other (and app/try.py waits for them) on the lock /tmp/retailer-build.lock.
The list keeps its order: the files already on it, then the new ones, sorted.
"""
import os
import re
import fcntl
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PENDING = os.path.join(ROOT, "pending.txt")
ERROR = re.compile(r"^\[ERROR\] (?:file://)?%s/app/target/src/([^:\[]+\.(?:kt|java))" % re.escape(ROOT))


def read():
    if not os.path.exists(PENDING):
        return []
    return [line.strip() for line in open(PENDING) if line.strip() and not line.startswith("#")]


def keep_good_classes():
    """Copies the classes of a green build to app/target/good-classes, which app/try.py reads."""
    target = os.path.join(ROOT, "app", "target")
    subprocess.run(["rm", "-rf", os.path.join(target, "good-classes.new")], check=True)
    subprocess.run(["cp", "-a", os.path.join(target, "classes"), os.path.join(target, "good-classes.new")], check=True)
    subprocess.run(["rm", "-rf", os.path.join(target, "good-classes")], check=True)
    os.rename(os.path.join(target, "good-classes.new"), os.path.join(target, "good-classes"))


def compile_once():
    with open("/tmp/retailer-build.lock", "w") as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        run = subprocess.run(["mvn", "-B", "-o", "compile", "-pl", "app"], cwd=ROOT,
                             capture_output=True, text=True)
        if run.returncode == 0:
            keep_good_classes()
    failing = set()
    for line in run.stdout.splitlines():
        match = ERROR.match(line)
        if match:
            failing.add(match.group(1))
    if run.returncode and not failing:
        sys.stdout.write(run.stdout[-5000:])
        sys.exit("the build fails, and names no source file")
    return failing


def done(args):
    names = set()
    for arg in args:
        names.update(line.strip() for line in open(arg[1:])) if arg.startswith("@") else names.add(arg)
    names = {name[len("src/main/java/"):] if name.startswith("src/main/java/") else name for name in names}
    with open(PENDING + ".lock", "w") as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        pending = read()
        kept = [name for name in pending if name not in names]
        with open(PENDING + ".tmp", "w") as out:
            out.write("\n".join(kept) + "\n")
        os.replace(PENDING + ".tmp", PENDING)
    print("%d files taken off, %d still pending" % (len(pending) - len(kept), len(kept)))


def main():
    if sys.argv[1:2] == ["--done"]:
        return done(sys.argv[2:])
    if sys.argv[1:] not in ([], ["--try"]):
        sys.exit("usage: pending.py [--try] | --done FILE... | --done @LIST")
    while True:
        failing = compile_once() - set(read())
        print("%d files fail" % len(failing), flush=True)
        if not failing:
            return
        if "--try" in sys.argv:
            print("\n".join(sorted(failing)))
            return
        # re-read under the lock, so that names others put on the list meanwhile stay on it
        with open(PENDING + ".lock", "w") as lock:
            fcntl.flock(lock, fcntl.LOCK_EX)
            pending = read()
            pending += sorted(failing - set(pending))
            with open(PENDING + ".tmp", "w") as out:
                out.write("\n".join(pending) + "\n")
            os.replace(PENDING + ".tmp", PENDING)


main()
