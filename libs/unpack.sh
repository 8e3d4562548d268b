#!/bin/bash
# Unpacks every AAR that copy-dependencies put under $1/aars: its classes.jar and libs/*.jar go
# into $1/classes (this module's jar), its res/ and AndroidManifest.xml stay in $1/aar/<name>.
# Writes $1/aar-res.txt (one res folder a line) and $1/aar-packages.txt (the R packages).
set -e
out="$1"
rm -rf "$out/aar"
mkdir -p "$out/aar" "$out/classes"
: > "$out/aar-res.txt"
: > "$out/aar-packages.txt"
: > "$out/removed-attrs.txt"
aapt d resources /usr/share/android-framework-res/framework-res.apk \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z_]*\).*/\1/p' | sort -u > "$out/framework-attrs.txt"
for aar in "$out"/aars/*/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    python3 "$(dirname "$0")/normalize.py" "$dir/res" "$out/framework-attrs.txt" "$out/removed-attrs.txt"
    echo "$dir/res" >> "$out/aar-res.txt"
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$out/aar-packages.txt"
  fi
done
sort -u -o "$out/aar-packages.txt" "$out/aar-packages.txt"
