#!/bin/bash
# Makes R for every package that the code imports R from, and the resource package that
# Robolectric reads, with Debian's aapt:
#   $1 the project's root, $2 this module's target folder, $3 the target folder of ../libs
# The app's own res/ comes first, then each AAR's res/ (the themes of appcompat and material);
# src/main/assets goes into the package as its assets.
set -e
root="$1"; out="$2"; libs="$3"
framework=/usr/share/android-framework-res/framework-res.apk
app_packages="com.zalmevex.apblib unnamed com.zalmevex.agilelab.eactivation com.zalmevex.agilelabs.simswap
  com.zalmevex.agilelabs.prepaid com.solvitec.sdk com.cyvobex.kyc com.cyvobex.kyc.view.custom_views
  com.calvetix.sdk.ekyc com.cyvobex.cart com.cyvobex.numberpicker com.cyvobex.tasklist
  com.zalmevex.agile.imagesyncmodule com.cyvobex.utility com.zalmevex.reverification
  com.teldevio.oneui.customview com.cyvobex.ecaf_cart com.android.postpaid_jk"
packages=$( (echo $app_packages | tr ' ' '\n'; cat "$libs/aar-packages.txt") | grep -v '^com.zalmevex.agilelab.eactivation$' | sort -u | paste -sd: )
res_args=(-S "$root/src/main/res" -S "$out/ids-res")
while read -r dir; do res_args+=(-S "$dir"); done < "$libs/aar-res.txt"
python3 "$(dirname "$0")/public.py" "$root/src/main/java/unnamed" "$root/src/main/res/values/public.xml" \
  "$out/ids-res/values/ids.xml" "$root/src/main/res" $(cat "$libs/aar-res.txt")
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" -I "$framework" \
  -J "$out/generated-sources/r" --extra-packages "$packages" -F "$out/resources.ap_"
python3 "$(dirname "$0")/rpatch.py" "$out/generated-sources/r" "$libs/removed-attrs.txt"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.zalmevex.agilelab.eactivation
PROPS
