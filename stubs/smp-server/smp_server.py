#!/usr/bin/env python3
"""Stand-in for the push SDK's server (com.samsung.android.sdk.smp), for runs on this machine.
The manifest meta-data com.samsung.android.sdk.smp.baseUrlServer names its base URL request:

    python3 stubs/smp-server/smp_server.py 8089 &

It answers what the SDK asks (common/network/NetworkManager.java and the *Request classes); the
application settings it hands out are in smp.json beside this file, what it is sent is kept in
state.json beside it:
  GET    /baseUrl?dcc=CC                          {"baseUrl": this server} (CC, the SIM's country, may be empty)
  POST   /v3/applications/APP/smpid/issue         {did?, smpid?}: issues an smpid (and web id), or the web id of a known one
  POST   /v3/applications/APP/clients/SMPID       a clients upload (basic data with opt-in and guid, app starts,
                                                  sessions, marketing feedback; gzip when tracking): kept, answered
                                                  with the first upload time and the configuration of smp.json
  DELETE /v3/applications/APP/clients/SMPID       forgets the client
  POST   /v3/applications/APP/users/GUID          {optin}: the user's opt-in, kept; answers its time (optinsts)
  GET    /v3/applications/APP/users/GUID          the user's kept opt-in (or the one of the guid's last upload)
  DELETE /v3/applications/APP/users/GUID          forgets the user
  POST   /v3/applications/APP/ack                 {ptype, pushtoken, data: [{requestID, timestamp, ...}]}: kept
  POST   /v3/applications/APP/marketings/MID      {uid}: the marketing's status (smp.json "marketings", else "display")
  GET    /v3/applications/APP/gdprs/ID?smpid&guid  what the server keeps of that client and user
  POST   /v3/applications/APP/gdprs/ID            {smpid, guid}: the request, kept
An unknown path, an unknown smpid or user, or a body that is not JSON gets {"error": ...} with 4xx.
"""
import gzip, json, os, sys, threading, time, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
STATE = os.path.join(HERE, 'state.json')
LOCK = threading.Lock()


def settings():
    with open(os.path.join(HERE, 'smp.json')) as f:
        return json.load(f)


def load_state():
    if os.path.exists(STATE):
        with open(STATE) as f:
            return json.load(f)
    return {'apps': {}}


def save_state(state):
    with open(STATE, 'w') as f:
        json.dump(state, f, indent=1)


def now():
    return int(time.time() * 1000)


class Handler(BaseHTTPRequestHandler):
    def send_json(self, value, code=200):
        body = json.dumps(value, separators=(',', ':')).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def error(self, code, message):
        self.send_json({'error': message}, code)

    def body(self):
        data = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        if self.headers.get('Content-Encoding') == 'gzip':
            data = gzip.decompress(data)
        return json.loads(data) if data else {}

    def route(self, method):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        parts = [p for p in url.path.split('/') if p]
        if method == 'GET' and parts == ['baseUrl']:
            if 'dcc' not in query:
                return self.error(400, 'dcc missing')
            return self.send_json({'baseUrl': 'http://%s' % self.headers['Host']})
        if len(parts) < 4 or parts[:2] != ['v3', 'applications']:
            return self.error(404, 'not found')
        try:
            body = self.body() if method == 'POST' else {}
        except (ValueError, OSError):
            return self.error(400, 'body is not JSON')
        with LOCK:
            state = load_state()
            app = state['apps'].setdefault(parts[2], {'clients': {}, 'users': {}, 'acks': [], 'gdprs': {}})
            answer = self.answer(method, parts[3:], query, body, app)
            save_state(state)
        self.send_json(answer[1], answer[0])

    def answer(self, method, path, query, body, app):
        key = (method, path[0], len(path))
        if key == ('POST', 'smpid', 2) and path[1] == 'issue':
            smpid = body.get('smpid')
            if smpid:
                client = app['clients'].get(smpid)
                if client is None:
                    return 404, {'error': 'unknown smpid'}
                return 200, {'smpid': smpid, 'webid': client['webid']}
            smpid = uuid.uuid4().hex
            app['clients'][smpid] = {'did': body.get('did'), 'webid': uuid.uuid4().hex, 'issued': now(), 'uploads': []}
            return 200, {'smpid': smpid, 'webid': app['clients'][smpid]['webid']}
        if path[0] == 'clients' and len(path) == 2 and method in ('POST', 'DELETE'):
            client = app['clients'].get(path[1])
            if client is None:
                return 404, {'error': 'unknown smpid'}
            if method == 'DELETE':
                del app['clients'][path[1]]
                return 200, {}
            if not isinstance(body, dict) or 'currentdts' not in body:
                return 400, {'error': 'not a clients upload'}
            body['received'] = now()
            client['uploads'].append(body)
            client.setdefault('initsts', body['received'])
            return 200, {'initsts': client['initsts'], 'config': settings()['config']}
        if path[0] == 'users' and len(path) == 2:
            guid = path[1]
            if method == 'POST':
                if not isinstance(body.get('optin'), bool):
                    return 400, {'error': 'optin missing'}
                app['users'][guid] = {'optin': body['optin'], 'optinsts': now()}
                return 200, {'optinsts': app['users'][guid]['optinsts']}
            user = app['users'].get(guid) or last_upload_optin(app, guid)
            if user is None:
                return 404, {'error': 'unknown user'}
            if method == 'DELETE':
                app['users'].pop(guid, None)
                return 200, {}
            return 200, user
        if key == ('POST', 'ack', 1):
            if not isinstance(body.get('data'), list):
                return 400, {'error': 'data missing'}
            body['received'] = now()
            app['acks'].append(body)
            return 200, {}
        if key == ('POST', 'marketings', 2):
            return 200, {'status': settings().get('marketings', {}).get(path[1], 'display')}
        if path[0] == 'gdprs' and len(path) == 2:
            if method == 'POST':
                if not body.get('smpid'):
                    return 400, {'error': 'smpid missing'}
                app['gdprs'][path[1]] = dict(body, received=now())
                return 200, {}
            if method == 'GET':
                client = app['clients'].get(query.get('smpid', ''))
                if client is None:
                    return 404, {'error': 'unknown smpid'}
                return 200, {'client': client, 'user': app['users'].get(query.get('guid', ''))}
        return 404, {'error': 'not found'}

    def do_GET(self):
        self.route('GET')

    def do_POST(self):
        self.route('POST')

    def do_DELETE(self):
        self.route('DELETE')


def last_upload_optin(app, guid):
    """The opt-in of the latest clients upload whose basic data names the guid."""
    found = None
    for client in app['clients'].values():
        for upload in client['uploads']:
            basic = upload.get('basic') or {}
            if basic.get('uid') == guid and 'optin' in basic:
                if found is None or upload['received'] > found['optinsts']:
                    found = {'optin': bool(basic['optin']), 'optinsts': upload['received']}
    return found


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
