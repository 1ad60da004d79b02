import re,subprocess,os,sys
FORCE={'androidx.lifecycle':'2.8.7','androidx.emoji2':'1.3.0','androidx.collection':'1.4.4','androidx.navigation':'2.8.5','androidx.paging':'3.4.0','androidx.room':'2.6.1','androidx.compose.ui':'1.7.6','androidx.compose.foundation':'1.7.6','androidx.compose.material':'1.7.6','androidx.compose.runtime':'1.7.6','androidx.compose.animation':'1.7.6'}
FORCE_GA={'org.robolectric:nativeruntime-dist-compat':'1.0.19','org.jetbrains.kotlin:kotlin-stdlib':'2.1.21','org.jetbrains.kotlin:kotlin-stdlib-jdk7':'2.1.21','org.jetbrains.kotlin:kotlin-stdlib-jdk8':'2.1.21','org.jetbrains.kotlin:kotlin-stdlib-common':'2.1.21','org.jetbrains.kotlin:kotlin-reflect':'2.1.21','org.jetbrains.kotlinx:kotlinx-coroutines-core':'1.10.1','org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm':'1.10.1','org.jetbrains.kotlinx:kotlinx-coroutines-android':'1.10.1','org.jetbrains.kotlinx:kotlinx-coroutines-play-services':'1.10.1','org.jetbrains.kotlinx:kotlinx-coroutines-test':'1.10.1','org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm':'1.10.1','androidx.multidex:multidex':'2.0.1'}
def vkey(v):
    m=re.match(r'^([\d.]+)(.*)$',v)
    nums=[int(x) for x in m.group(1).strip('.').split('.')] if m else [0]
    nums+= [0]*(5-len(nums))
    q=(m.group(2) if m else v).lower().lstrip('-.')
    rank=3
    for i,k in enumerate(['alpha','beta','rc']):
        if q.startswith(k) or ('-'+k) in q: rank=i
    if q=='' : rank=3
    qn=[int(x) for x in re.findall(r'\d+',q)] if rank<3 else []
    return (nums,rank,qn,q if rank==3 else '')
def load(f): return [l.strip().split(':') for l in open(f) if l.strip()] if os.path.exists(f) else []
for it in range(30):
    subprocess.run(['python3','gen.py'])
    r=subprocess.run('mvn -B -ntp org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree -Dverbose -DoutputFile=tree.txt',shell=True,capture_output=True,text=True)
    if 'BUILD SUCCESS' not in r.stdout:
        print([l for l in r.stdout.splitlines() if 'ERROR' in l][:1]); sys.exit(1)
    seen={}
    for line in open('tree.txt'):
        for g,a,t,v,s,rest in re.findall(r'([\w.\-]+):([\w.\-]+):(jar|aar|bundle|pom):([^:\s]+):(compile|runtime|test|provided|system)(.*)',line):
            ga=g+':'+a
            seen.setdefault(ga,set()).add(v)
            m=re.search(r'version managed from ([^;\s)]+)',rest)
            if m: seen[ga].add(m.group(1))
    mg={(m[0]+':'+m[1]):m[2] for m in load('mgmt.txt')}
    pins={(l[0]+':'+l[1]):l[2] for l in load('libs.txt')}
    changed=False
    for ga,vs in seen.items():
        g=ga.split(':')[0]
        want=FORCE_GA.get(ga) or FORCE.get(g) or max(vs,key=vkey)
        if ga in pins and ga not in FORCE_GA and g not in FORCE: want=max([want,pins[ga]],key=vkey)
        if mg.get(ga)!=want:
            print('it',it,ga,mg.get(ga),'->',want); mg[ga]=want; changed=True
    with open('mgmt.txt','w') as f:
        for ga,v in sorted(mg.items()):
            for t in ('jar','aar'): f.write('%s:%s:%s\n'%(ga,v,t))
    if not changed: print('fixpoint',it,len(mg)); break
