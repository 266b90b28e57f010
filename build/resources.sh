#!/usr/bin/env bash
# Maven's generate-sources step (pom.xml): puts the AARs' classes on the class paths and links every
# resource with aapt2 into target/resources.ap_, keeping the ids of the committed R.java files.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/res $t/generated-sources/r
mkdir -p $t/aar $t/res $t/generated-sources/r $t/classes $t/test-classes
links=() packages=()
for scope in main test; do
    for aar in $t/aars/$scope/*.aar; do
        name=$(basename "$aar" .aar)
        unzip -qo "$aar" -d $t/aar/$name
        out=$t/classes
        [ $scope = test ] && out=$t/test-classes
        for jar in $t/aar/$name/classes.jar $t/aar/$name/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $out
        done
        if [ -n "$(ls -A $t/aar/$name/res 2>/dev/null)" ]; then
            aapt2 compile --dir $t/aar/$name/res -o $t/res/$name.zip
            links+=(-R $t/res/$name.zip)
        fi
        if [ -s $t/aar/$name/R.txt ]; then
            packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$name/AndroidManifest.xml))
        fi
    done
done

# The committed R.java files give each project resource its id: pin them all in the manifest's package.
package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
committed=$(cd src/main/java && find . -name R.java)
(cd src/main/java && awk -v p="$package" '/static final class/ { type = $5 }
    type != "styleable" && /static final int [A-Za-z0-9_]+ = [0-9]+;/ { sub(";", "", $7); printf "%s:%s/%s = 0x%08x\n", p, type, $5, $7 }' $committed) |
    sort -u > $t/stable-ids.txt

aapt2 compile --dir src/main/res -o $t/res/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay "${links[@]}" -R $t/res/app.zip -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" --stable-ids $t/stable-ids.txt --emit-ids $t/ids.txt \
    --java $t/generated-sources/r -o $t/resources.ap_

# Packages with a committed R.java keep it; the manifest's package holds no code.
rm -f $t/generated-sources/r/${package//.//}/R.java
for r in $committed; do rm -f $t/generated-sources/r/$r; done
awk -F' = ' 'NR == FNR { want[$1] = $2; next } ($1 in want) && want[$1] != $2 { print "id moved: " $1 " = " $2 ", committed " want[$1]; bad = 1 }
    END { exit bad }' $t/stable-ids.txt $t/ids.txt
