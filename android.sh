#!/usr/bin/env bash
# Run by Maven before compiling. Maven puts no AAR on a class path: unpack each AAR's classes.jar into
# target/classes, package the resources with Debian's aapt, write an R class for each library package
# and the test_config.properties through which Robolectric finds the resources, manifest and assets.
set -euo pipefail
t=target
rm -rf $t/aar-x $t/gen $t/r
mkdir -p $t/aar-x $t/gen $t/r $t/classes $t/test-classes/com/android/tools
res=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.apk -J $t/r
# Debian's aapt writes the app package's R straight into -J, and the app keeps its own R.java: copy it per library package.
for manifest in $t/aar-x/*/AndroidManifest.xml; do
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest")
  mkdir -p $t/gen/"${package//.//}"
  sed "s/^package .*;/package $package;/" $t/r/R.java > $t/gen/"${package//.//}"/R.java
done
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.renlario.SolutionzSource
END
