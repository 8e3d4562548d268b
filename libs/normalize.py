#!/usr/bin/env python3
"""Rewrites the resources of one unpacked AAR ($1 = its res/ folder) into the forms that Debian's
aapt (version 1) reads. The AARs are made for aapt2, which also takes:
  - <id name="x"/> in values: becomes <item type="id" name="x"/>;
  - <macro name="m">v</macro> and @macro/m: each use is replaced by the macro's value;
  - an attribute named twice in one declare-styleable: the second is dropped;
  - <aapt:attr name="android:X"> inline in a file: its element moves to a file of its own,
    named after the file (file__0 ...), and android:X points at it;
  - android attributes newer than the framework that aapt links against ($2 = a file listing
    the framework's attribute names): dropped, and so are the folders for SDK 31 and later; those
    taken out of a declare-styleable are listed in $3, for app/rpatch.py to put back into R;
  - <dimen>30%</dimen>: an item of type dimen in the format fraction;
  - a format given again to an android attribute in a declare-styleable: dropped;
  - @id/x used before the file that makes it with @+id/x: each such id is declared in values.
"""
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
AAPT = "http://schemas.android.com/aapt"
for prefix, uri in (("android", ANDROID), ("app", "http://schemas.android.com/apk/res-auto"),
                    ("tools", "http://schemas.android.com/tools"), ("aapt", AAPT),
                    ("xliff", "urn:oasis:names:tc:xliff:document:1.2")):
    ET.register_namespace(prefix, uri)

res = sys.argv[1]
known = set(open(sys.argv[2]).read().split())
removed = []  # "Styleable attr" for each newer android attribute taken out of a declare-styleable
FOLDER = {"vector": "drawable", "shape": "drawable", "selector": "drawable", "layer-list": "drawable",
          "animated-vector": "drawable", "animated-selector": "drawable", "ripple": "drawable",
          "objectAnimator": "animator", "set": "animator", "animator": "animator",
          "pathInterpolator": "interpolator"}


def unknown_android(name):
    return name.startswith("android:") and name[len("android:"):] not in known


def files():
    for folder in sorted(os.listdir(res)):
        for name in sorted(os.listdir(os.path.join(res, folder))):
            if name.endswith(".xml"):
                yield folder, os.path.join(res, folder, name)


for folder in os.listdir(res):
    if re.search(r"-v(3[1-9]|[4-9][0-9])$", folder):
        shutil.rmtree(os.path.join(res, folder))

ids = set()
macros = {}
for folder, path in files():
    if folder.startswith("values"):
        for element in ET.parse(path).getroot():
            if element.tag == "macro":
                macros[element.get("name")] = (element.text or "").strip()


def expand(text):
    for _ in range(10):
        if text is None or "@macro/" not in text:
            return text
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def clean(element):
    """Expands macros and drops newer android attributes in element and all below it."""
    changed = False
    for node in element.iter():
        for key in list(node.attrib):
            if key.startswith("{%s}" % ANDROID) and key.split("}")[1] not in known:
                del node.attrib[key]
                changed = True
            elif "@macro/" in node.attrib[key]:
                node.attrib[key] = expand(node.attrib[key])
                changed = True
        if node.text and "@macro/" in node.text:
            node.text = expand(node.text)
            changed = True
    return changed


def values(root):
    changed = clean(root)
    for element in list(root):
        if element.tag == "macro":
            root.remove(element)
            changed = True
        elif element.tag == "id":
            element.tag = "item"
            element.attrib = {"type": "id", "name": element.get("name")}
            element.text = None
            changed = True
        elif element.tag == "dimen" and (element.text or "").strip().endswith("%"):
            element.tag = "item"
            element.set("type", "dimen")
            element.set("format", "fraction")
            changed = True
        elif element.tag == "declare-styleable":
            seen = set()
            for attr in list(element):
                name = attr.get("name") or ""
                if name in seen or unknown_android(name):
                    element.remove(attr)
                    changed = True
                    if name not in seen:
                        removed.append("%s %s" % (element.get("name"), name[len("android:"):]))
                elif name.startswith("android:") and "format" in attr.attrib:
                    del attr.attrib["format"]
                    changed = True
                seen.add(name)
        elif element.tag == "style":
            for item in list(element):
                if unknown_android(item.get("name") or ""):
                    element.remove(item)
                    changed = True
    return changed


def inline(folder, path, root):
    """Moves each aapt:attr element into a file of its own."""
    base = os.path.splitext(os.path.basename(path))[0]
    qualifier = folder[folder.index("-"):] if "-" in folder else ""
    count = 0
    for parent in list(root.iter()):
        for child in list(parent):
            if child.tag != "{%s}attr" % AAPT:
                continue
            inner = list(child)[0]
            kind = FOLDER.get(inner.tag, "drawable")
            name = "%s__%d" % (base, count)
            count += 1
            target = os.path.join(res, kind + qualifier)
            os.makedirs(target, exist_ok=True)
            ET.ElementTree(inner).write(os.path.join(target, name + ".xml"), encoding="utf-8",
                                        xml_declaration=True)
            attribute = child.get("name").replace("android:", "{%s}" % ANDROID)
            parent.set(attribute, "@%s/%s" % (kind, name))
            parent.remove(child)
    return count > 0


for folder, path in list(files()):
    text = open(path, encoding="utf-8").read()
    ids.update(re.findall(r"@\+id/([\w.]+)", text))
    if not folder.startswith("values") and "lStar" not in text and "aapt:attr" not in text \
            and "@macro/" not in text:
        continue
    tree = ET.parse(path)
    root = tree.getroot()
    if folder.startswith("values"):
        changed = values(root)
    else:
        changed = clean(root)
        changed = inline(folder, path, root) or changed
    if changed:
        tree.write(path, encoding="utf-8", xml_declaration=True)

if ids:
    root = ET.Element("resources")
    for name in sorted(ids):
        ET.SubElement(root, "item", {"type": "id", "name": name})
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    ET.ElementTree(root).write(os.path.join(res, "values", "ids__aapt.xml"), encoding="utf-8",
                               xml_declaration=True)

with open(sys.argv[3], "a") as out:
    out.writelines(line + "\n" for line in removed)
